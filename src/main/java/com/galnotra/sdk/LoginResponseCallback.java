package com.galnotra.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Answer of a login request: builds the user from app_uid, app_token and bindings, stores it as
 * the last login, makes it the current user and dispatches the login event {success, code}.
 */
public class LoginResponseCallback implements HttpsEngine.ResponseListener, BaseLoginStrategy.LoginCallback {

    private static final String TAG = "LoginResponseCallback";

    /** Extra holding the LoginType of the resulting user when the request's type is not it (auto login). */
    static final String EXTRA_LOGIN_TYPE = "login_type";

    private final LoginHandler handler;
    private final Map<String, String> requestParams;
    private final Bundle loginExtras;

    public LoginResponseCallback(LoginHandler handler, Map<String, String> requestParams, Bundle loginExtras) {
        this.handler = handler;
        this.requestParams = requestParams;
        // An absent Bundle becomes an empty one, so later lookups need no null check.
        this.loginExtras = loginExtras == null ? new Bundle() : loginExtras;
    }

    /** The event the screens wait for. */
    protected int getEvent() {
        return SdkConstants.ResultCode.REQUEST_LOGIN;
    }

    private LoginType getLoginType() {
        // The extra wins over the request's type and auth_type.
        Object type = loginExtras.getSerializable(EXTRA_LOGIN_TYPE);
        if (type instanceof LoginType) {
            return (LoginType) type;
        }
        // Missing or non-numeric values become -1; the result may be null, which the callers
        // check.
        return LoginType.parseValue(intValue(SdkConstants.HttpsConstants.PARAM_TYPE),
                intValue(SdkConstants.HttpsConstants.PARAM_AUTH_TYPE));
    }

    private int intValue(String key) {
        String value = requestParams.get(key);
        // The request params are checked first, the extras second.
        if (TextUtils.isEmpty(value)) {
            value = loginExtras.getString(key);
        }
        try {
            return TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public final void onResponse(int httpCode, String body, Bundle extras) {
        HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
        // An unreadable body or one without a JSON object fails with -1, like ResultCallback.
        if (response == null || response.json == null) {
            LoginApi.notifyResult(getEvent(), false, -1);
        } else if (!response.isSuccess()) {
            LoginApi.notifyResult(getEvent(), false, response.code);
        } else {
            onLoginSuccess(response.json);
        }
    }

    @Override
    public final void onError(int httpCode, Exception error, Bundle extras) {
        Logger.warn(TAG, "login request failed, code = " + httpCode, error);
        LoginApi.notifyResult(getEvent(), false, -2);
    }

    private void onLoginSuccess(JSONObject json) {
        // A null fallback keeps a missing name null, so the fallbacks below apply.
        String name = json.optString(SdkConstants.HttpsConstants.PARAM_USER_NAME, null);
        if (TextUtils.isEmpty(name)) {
            name = loginExtras.getString(SdkConstants.HttpsConstants.PARAM_USER_NAME);
        }
        LoginType type = getLoginType();
        // Name order: the answer, then the extras, then the player id for a platform login.
        if (TextUtils.isEmpty(name) && type != null && type.isPlatformLogin()) {
            name = requestParams.get(SdkConstants.HttpsConstants.PARAM_PLAYER_ID);
        }
        User user = new User(json.optLong(SdkConstants.HttpsConstants.PARAM_APP_UID),
                json.optString(SdkConstants.HttpsConstants.PARAM_APP_TOKEN), type, name);
        readBindings(user, json);
        // Bindings are read before this check, but nothing is stored unless the answer carried
        // both a non-zero uid and a token.
        if (user.getAppUid() == 0 || TextUtils.isEmpty(user.getAppToken())) {
            LoginApi.notifyResult(getEvent(), false, -1);
            return;
        }
        LoginService store = (LoginService) SDKRuntime.getInstance().getDbHelper(DbCenter.LOGIN_DB_TYPE);
        // Saved before the user is made current; the row for this uid is replaced whole.
        store.saveUser(user, loginExtras.getBundle(SdkConstants.HttpsConstants.PARAM_USER_EXTRA));
        String thirdPartyToken = loginExtras.getString(SdkConstants.HttpsConstants.PARAM_THIRD_PARTY_ACCESS_TOKEN);
        if (!TextUtils.isEmpty(thirdPartyToken)) {
            store.saveLoginResult(user, type, thirdPartyToken);
        }
        // commit writes synchronously, so the last-login id is on disk before the result event is
        // dispatched.
        SDKRuntime.getInstance().getSharedPreferences(SdkConstants.LoginPrefs.lastLoginAccountKey, Context.MODE_PRIVATE)
                .edit().putString(SdkConstants.LoginPrefs.lastLoginIdKey, String.valueOf(user.getAppUid())).commit();
        ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).setUser(user);

        // Without a handler or with a collected strategy, the login finishes at once.
        BaseLoginStrategy strategy = handler == null || handler.strategyRef == null ? null : handler.strategyRef.get();
        // A strategy with work after login reports back through onLoginResult when it is done.
        if (strategy == null || !strategy.executeAfterLogin(user, json, this)) {
            onLoginResult(user);
        }
    }

    /**
     * Every identity of the account (type, auth_type) becomes a bound login type of the user.
     */
    static void readBindings(User user, JSONObject json) {
        JSONArray bindings = json.optJSONArray(SdkConstants.HttpsConstants.PARAM_BINDINGS);
        // A missing bindings array leaves the user's login types unchanged.
        if (bindings == null) {
            return;
        }
        for (int i = 0; i < bindings.length(); i++) {
            JSONObject binding = bindings.optJSONObject(i);
            if (binding != null) {
                // A binding without type or auth_type is parsed with -1 for it.
                user.userInfo.addLoginType(LoginType.parseValue(binding.optInt(SdkConstants.HttpsConstants.PARAM_TYPE, -1),
                        binding.optInt(SdkConstants.HttpsConstants.PARAM_AUTH_TYPE, -1)));
            }
        }
    }

    @Override
    public final void onLoginResult(User user) {
        // The managers are called by method name, so these strings must match their methods. The
        // result event goes out last, after both loops.
        for (BaseManager manager : SDKRuntime.getInstance().getManagerCenter().getLoginManagers()) {
            manager.invoke("doAfterLogin");
        }
        // With a user logged in, the pay managers check and consume purchases not yet checked.
        for (BaseManager manager : SDKRuntime.getInstance().getManagerCenter().getPayManagers()) {
            manager.invoke("reConsumePurchased");
        }
        LoginApi.notifyResult(getEvent(), true, 0);
    }
}
