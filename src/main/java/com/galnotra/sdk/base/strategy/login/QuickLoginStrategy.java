/*
 * Device-based login that needs no user input. doPreLogin fails with -1 on a null map, as passed
 * by startActionReAuth. Otherwise it sets player_id to the device's Android ID and pass to an
 * empty string, then reports success.
 */
package com.galnotra.sdk.base.strategy.login;

import android.app.Activity;

import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.util.Map;

public abstract class QuickLoginStrategy extends BaseLoginStrategy {

    public QuickLoginStrategy(Activity activity, LoginType type, BaseLoginStrategy.PreLoginListener callback) {
        super(activity, type, callback);
    }

    @Override
    protected final void doPreLogin(Map<String, String> loginInfo) {
        if (loginInfo == null) {
            notifyPreLoginFinish(false, -1, loginInfo);
        } else {
            // Overwrites any player_id or pass supplied through setLoginInfo.
            loginInfo.put("player_id", DeviceUtils.getAndroidId(SDKRuntime.getInstance().getContext()));
            loginInfo.put("pass", "");
            notifyPreLoginFinish(true, 0, loginInfo);
        }
    }
}
