package com.galnotra.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets an account's password with the code the server sent; the result is the event
 * REQUEST_FIND_PASS_RESET.
 */
public final class FindPassHandler extends BaseHandler {

    /**
     * The new password is hashed as at login, so the account can log in with it afterwards.
     */
    public void resetPassword(String account, String newPass, String code, int channel) {
        Map<String, String> params = new HashMap<String, String>();
        // App params go first, so the puts below win on any shared key.
        LoginApi.putAppParams(params);
        // The account is sent in the player-id field.
        params.put(SdkConstants.HttpsConstants.PARAM_PLAYER_ID, account);
        params.put(SdkConstants.HttpsConstants.PARAM_PASS, PasswordHasher.hash(newPass));
        params.put(SdkConstants.HttpsConstants.PARAM_CODE, code);
        // The channel is sent as a decimal string, like every other form value.
        params.put(SdkConstants.HttpsConstants.PARAM_CHANNEL_ID, String.valueOf(channel));
        LoginApi.post(SdkConstants.HttpsConstants.PATH_FIND_PASS_RESET, params,
                new LoginApi.ResultCallback(SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET));
    }
}
