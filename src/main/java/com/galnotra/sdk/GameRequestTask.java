package com.galnotra.sdk;

import android.os.Bundle;

import com.galnotra.sdk.abroad.SDKRemoteAbroad;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.constant.RemoteConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Pulls the current user's Facebook game requests of one request type from
 * /api/sdk/relation/get_requests (req_id = the request type, page = the count asked for); the
 * answer goes to the remote's callback for that type through RemoteLoginResponseHandler.
 */
public final class GameRequestTask implements Runnable {

    final SDKRemoteAbroad remote;
    final String requestType;
    final int count;

    public GameRequestTask(SDKRemoteAbroad remote, String requestType, int count) {
        this.remote = remote;
        this.requestType = requestType;
        this.count = count;
    }

    @Override
    public final void run() {
        // The user is read when the task runs, not when it is built, so a logout in between is
        // seen.
        User user = ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
        if (user == null) {
            // The failure goes to the remote's callback for this request type, and no request is
            // sent.
            SDKRemoteAbroad.notifyRequestFailed(remote, requestType, false, RemoteConstants.ERR_USER_NOT_LOGGED_IN, "No user logged in", null);
            return;
        }
        Bundle config = SDKRuntime.getInstance().getReadableConfig();
        Map<String, String> params = new HashMap<String, String>();
        // Concatenating with "" turns the uid into its decimal text.
        params.put("app_uid", "" + user.getAppUid());
        params.put("app_token", user.getAppToken());
        // Bundle.getString gives null for a missing app_id, which then goes into the form.
        params.put("app_id", config.getString("app_id"));
        params.put(SdkConstants.HttpsConstants.PARAM_REQ_ID, requestType);
        params.put(SdkConstants.HttpsConstants.PARAM_PAGE, String.valueOf(count));
        SDKRuntime.getInstance().getHttpEngine().postDefault(SdkConstants.HttpsConstants.PATH_GET_REQUESTS, params,
                new RemoteLoginResponseHandler(this));
    }
}
