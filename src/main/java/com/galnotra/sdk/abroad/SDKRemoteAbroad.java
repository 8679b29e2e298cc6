package com.galnotra.sdk.abroad;

import android.content.Context;
import android.os.Bundle;

import com.galnotra.sdk.BaseRemoteProxy;
import com.galnotra.sdk.GameRequestTask;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.RemoteCallback;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.common.constant.RemoteConstants;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote service of the abroad SDK, bound by the game's process.
 */
public class SDKRemoteAbroad extends BaseRemoteProxy {

    private static final String TAG = "SDKRemoteAbroad";

    /**
     * The callbacks of the requests in flight, by request type; each is answered once.
     */
    protected final Map<String, RemoteCallback> requestCallbacks = new ConcurrentHashMap<String, RemoteCallback>();

    SDKRemoteAbroad(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        Logger.info(TAG, "Remote service created");
    }

    /**
     * Play item details of the skus (querySkuItemDetails): the Google pay manager queries the store on
     * the work thread and the callback gets the found items as the list "SkuItems".
     */
    @Override
    public void querySkuItemDetails(final String[] skus, final RemoteCallback callback) {
        // The store query runs on the proto handler's thread. This call returns at once, and the
        // answer comes later through callback.
        SDKRuntime.getInstance().getThreadManager().getProtoHandler().post(new Runnable() {
            @Override
            public void run() {
                // The skus array is cast to Object so it goes to invoke as a single argument, not
                // spread as varargs.
                Object items = SDKRuntime.getInstance().getManager(ManagerCenter.GOOGLE_PAY_TYPE).invoke("queryItems", (Object) skus);
                Bundle result = new Bundle();
                // A non-null result must be Serializable, or this cast throws on the handler's
                // thread and the callback is never answered.
                result.putSerializable("SkuItems", (Serializable) items);
                // Success with code 0 only when items is non-null; otherwise failure with -1 and a
                // null list.
                sendResult(callback, items != null, items != null ? 0 : -1, null, result);
            }
        });
    }

    /**
     * Pulls the current user's Facebook game requests of type requestType, at most count of them;
     * the answer goes to callback.
     */
    @Override
    public void facebookPullGameRequests(String requestType, int count, RemoteCallback callback) {
        if (requestType == null) {
            sendResult(callback, false, RemoteConstants.ERR_PARAM, "Invalid params", null);
        } else if (callback != null) {
            // There is one callback per request type. A second pull of the same type before the
            // first answers replaces the first callback, which is then never answered.
            requestCallbacks.put(requestType, callback);
            SDKRuntime.getInstance().getThreadManager().getThreadPool().execute(new GameRequestTask(this, requestType, count));
        }
    }

    private static void notifyResult(SDKRemoteAbroad remote, String requestType, boolean success, int code,
            String message, Bundle extras) {
        if (remote != null && requestType != null) {
            // remove makes each callback answered at most once; a later result for the same type
            // finds none.
            sendResult(remote.requestCallbacks.remove(requestType), success, code, message, extras);
        }
    }

    /**
     * The four notify methods behave the same; the outcome is carried by success and code, not by
     * the method name.
     */
    public static void notifyNetworkError(SDKRemoteAbroad remote, String requestType, boolean success, int code,
            String message, Bundle extras) {
        notifyResult(remote, requestType, success, code, message, extras);
    }

    public static void notifyUnknownError(SDKRemoteAbroad remote, String requestType, boolean success, int code,
            String message, Bundle extras) {
        notifyResult(remote, requestType, success, code, message, extras);
    }

    public static void notifyRequestFailed(SDKRemoteAbroad remote, String requestType, boolean success, int code,
            String message, Bundle extras) {
        notifyResult(remote, requestType, success, code, message, extras);
    }

    public static void notifyRequestSuccess(SDKRemoteAbroad remote, String requestType, boolean success, int code,
            String message, Bundle extras) {
        notifyResult(remote, requestType, success, code, message, extras);
    }
}
