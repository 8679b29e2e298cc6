package com.galnotra.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to send a find-password verification code to the account's associated address
 * (channel 1 = email); the result is the event REQUEST_SEND_CODE_FIND_PASS.
 */
public final class RequestManager extends BaseHandler {

    public void sendRequest(String account, int channel) {
        Map<String, String> params = new HashMap<String, String>();
        // The app params go in first, so the player and channel values put after them win on a
        // clashing key.
        LoginApi.putAppParams(params);
        params.put(SdkConstants.HttpsConstants.PARAM_PLAYER_ID, account);
        params.put(SdkConstants.HttpsConstants.PARAM_CHANNEL_ID, String.valueOf(channel));
        // There is no return value; the answer arrives as REQUEST_SEND_CODE_FIND_PASS through the
        // result callback.
        LoginApi.post(SdkConstants.HttpsConstants.PATH_SEND_CODE_FIND_PASS, params,
                new LoginApi.ResultCallback(SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS));
    }
}
