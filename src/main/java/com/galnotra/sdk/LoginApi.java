package com.galnotra.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galnotra.sdk.common.util.DeviceUtils;

import java.util.Map;

/**
 * Sends the account requests to the API server and hands their results to the screens.
 */
public final class LoginApi {

    /**
     * Static calls only.
     */
    private LoginApi() {
    }

    /**
     * Posts a login, or a register when the callback is the register one (LoginRequestCallback):
     * both carry the same account fields, only the path differs. Without a network the callback
     * gets -2 at once.
     */
    public static void login(Map<String, String> params, Context context, HttpsEngine.ResponseListener callback) {
        // LoginRequestCallback extends LoginResponseCallback, so the subclass test is what picks
        // the register path.
        String path = callback instanceof LoginRequestCallback
                ? SdkConstants.HttpsConstants.PATH_REGISTER : SdkConstants.HttpsConstants.PATH_LOGIN;
        // With a null context the network check is skipped and the request is sent anyway.
        if (context != null && DeviceUtils.getNetworkInfo(context) == null) {
            // -2 is also the code ResultCallback.onError reports, so the screens treat no network
            // like a failed request.
            callback.onError(-2, null, null);
            return;
        }
        post(path, params, callback);
    }

    static void post(String path, Map<String, String> params, HttpsEngine.ResponseListener callback) {
        // The proxy listener keeps path and params so the same request can be sent again to
        // another host.
        SDKRuntime.getInstance().getHttpEngine().postDefault(path, params,
                new ProxyCheckRequestListener(callback, path, params));
    }

    /**
     * Adds the app's pack_name and app_id to a request.
     */
    static void putAppParams(Map<String, String> params) {
        Bundle config = SDKRuntime.getInstance().getReadableConfig();
        // A key missing from the config is put as null.
        params.put(SdkConstants.HttpsConstants.PARAM_PACK_NAME, config.getString("pack_name"));
        params.put(SdkConstants.HttpsConstants.PARAM_APP_ID, config.getString("app_id"));
    }

    /**
     * Dispatches the result event {success, code} on the main thread, where the screens' steps
     * listen.
     */
    static void notifyResult(final int event, final boolean success, final int code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SDKRuntime.getInstance().dispatchEvent(event, success, code);
            }
        });
    }

    /**
     * Answer of a request whose result is only success or an error code.
     */
    static final class ResultCallback implements HttpsEngine.ResponseListener {
        private final int event;

        ResultCallback(int event) {
            this.event = event;
        }

        @Override
        public void onResponse(int httpCode, String body, Bundle extras) {
            HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
            // Codes: -1 for an unreadable body, the server's code for an error answer, -2 for a
            // failed request, 0 for success.
            if (response == null) {
                notifyResult(event, false, -1);
            } else if (!response.isSuccess()) {
                notifyResult(event, false, response.code);
            } else {
                notifyResult(event, true, 0);
            }
        }

        @Override
        public void onError(int httpCode, Exception error, Bundle extras) {
            notifyResult(event, false, -2);
        }
    }
}
