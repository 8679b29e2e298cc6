package com.galnotra.sdk;

import android.os.Bundle;

import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the strategy of the login in flight (weakly) for its after-login step, and sends the
 * auto login of a stored user.
 */
public final class LoginHandler extends BaseHandler {

    /**
     * Weak, so holding a login in flight does not keep its strategy alive. autoLogin clears it.
     */
    public WeakReference<BaseLoginStrategy> strategyRef;

    /**
     * Logs the stored user in again with its token (type 7); the answer is handled like any login
     * and keeps the user's own login type.
     */
    public void autoLogin(User user) {
        // Auto login has no strategy, so no after-login step runs, and one left from an earlier
        // login is not used.
        strategyRef = null;
        Map<String, String> params = new HashMap<String, String>();
        LoginApi.putAppParams(params);
        params.put(SdkConstants.HttpsConstants.PARAM_TYPE, String.valueOf(LoginType.TYPE_AUTO_LOGIN.getLoginType()));
        params.put(SdkConstants.HttpsConstants.PARAM_APP_UID, String.valueOf(user.getAppUid()));
        params.put(SdkConstants.HttpsConstants.PARAM_APP_TOKEN, user.getAppToken());
        Bundle extras = new Bundle();
        // The request type is auto login, so the user's real login type travels here;
        // LoginResponseCallback reads this extra before the request's type.
        extras.putSerializable(LoginResponseCallback.EXTRA_LOGIN_TYPE, user.getLoginType());
        // Used as the name when the answer carries none.
        extras.putString(SdkConstants.HttpsConstants.PARAM_USER_NAME, user.getName());
        LoginApi.login(params, SDKRuntime.getInstance().getContext(), new LoginResponseCallback(this, params, extras));
    }
}
