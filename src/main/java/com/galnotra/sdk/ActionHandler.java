package com.galnotra.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.constant.LoginType;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a third-party identity to the current account; the result is the event REQUEST_BIND.
 */
public final class ActionHandler extends BaseHandler {

    public void bind(Map<String, String> preLoginInfo, final Bundle loginExtras) {
        final Map<String, String> params = new HashMap<String, String>();
        // App params go in first, so preLoginInfo overrides them on any shared key.
        LoginApi.putAppParams(params);
        if (preLoginInfo != null) {
            params.putAll(preLoginInfo);
        }
        LoginApi.post(SdkConstants.HttpsConstants.PATH_ACCOUNT_BIND, params, new HttpsEngine.ResponseListener() {
            @Override
            public void onResponse(int httpCode, String body, Bundle extras) {
                HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
                // -1 means the body was no JSON object; -2 below means the request itself failed.
                if (response == null || response.json == null) {
                    LoginApi.notifyResult(SdkConstants.ResultCode.REQUEST_BIND, false, -1);
                } else if (!response.isSuccess()) {
                    LoginApi.notifyResult(SdkConstants.ResultCode.REQUEST_BIND, false, response.code);
                } else {
                    // The local user is updated before the event, so REQUEST_BIND listeners
                    // already see the new bindings.
                    onBound(params, loginExtras, response);
                    LoginApi.notifyResult(SdkConstants.ResultCode.REQUEST_BIND, true, 0);
                }
            }

            @Override
            public void onError(int httpCode, Exception error, Bundle extras) {
                LoginApi.notifyResult(SdkConstants.ResultCode.REQUEST_BIND, false, -2);
            }
        });
    }

    /**
     * The current user's bindings become the ones the server answers, and the third-party token is
     * kept for that login type.
     */
    private static void onBound(Map<String, String> params, Bundle loginExtras, HttpsEngine.JsonResponse response) {
        User user = ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
        // With no logged-in user the server's answer is dropped, yet bind still reports success
        // afterwards.
        if (user == null) {
            return;
        }
        LoginResponseCallback.readBindings(user, response.json);
        String type = params.get(SdkConstants.HttpsConstants.PARAM_TYPE);
        String authType = params.get(SdkConstants.HttpsConstants.PARAM_AUTH_TYPE);
        // A missing type or auth type counts as -1; a non-numeric one throws
        // NumberFormatException.
        LoginType bound = LoginType.parseValue(TextUtils.isEmpty(type) ? -1 : Integer.parseInt(type),
                TextUtils.isEmpty(authType) ? -1 : Integer.parseInt(authType));
        user.userInfo.addLoginType(bound);
        String token = loginExtras == null ? null
                : loginExtras.getString(SdkConstants.HttpsConstants.PARAM_THIRD_PARTY_ACCESS_TOKEN);
        // Without a token only the in-memory bindings change, and nothing is written to the login
        // store.
        if (!TextUtils.isEmpty(token)) {
            ((LoginService) SDKRuntime.getInstance().getDbHelper(DbCenter.LOGIN_DB_TYPE)).saveLoginResult(user, bound, token);
        }
    }
}
