/*
 * Validates player-id-and-password logins. doPreLogin fails with code -1 when the map is null or
 * when player_id or pass is missing or empty. Otherwise it replaces pass in the same map with
 * PasswordHasher.hash(pass) and reports success, so the request sent by notifyPreLoginFinish
 * carries the hashed value.
 */
package com.galnotra.sdk.base.strategy.login;

import android.app.Activity;
import android.text.TextUtils;

import com.galnotra.sdk.PasswordHasher;
import com.galnotra.sdk.common.constant.LoginType;

import java.util.Map;

public abstract class LilithLoginStrategy extends BaseLoginStrategy {

    public LilithLoginStrategy(Activity activity, LoginType type, BaseLoginStrategy.PreLoginListener callback) {
        super(activity, type, callback);
    }

    @Override
    public void doPreLogin(Map<String, String> loginInfo) {
        if (loginInfo == null || !loginInfo.containsKey("player_id")
                || !loginInfo.containsKey("pass")) {
            notifyPreLoginFinish(false, -1, loginInfo);
        } else {
            String playerId = loginInfo.get("player_id");
            String pass = loginInfo.get("pass");
            if (TextUtils.isEmpty(playerId) || TextUtils.isEmpty(pass)) {
                notifyPreLoginFinish(false, -1, loginInfo);
            } else {
                // Changes the given map in place. For startLogin, that map is the fresh copy, not
                // the loginInfo field.
                loginInfo.put("pass", PasswordHasher.hash(pass));
                notifyPreLoginFinish(true, 0, loginInfo);
            }
        }
    }
}
