package com.galnotra.sdk;

import android.os.Bundle;
import android.util.Pair;

/**
 * The result of a request resent through the proxy: success goes to the caller, a failure tries
 * the proxy's server list before it is reported.
 */
final class ProxyRetryTask implements HttpsEngine.ResponseListener {

    final ProxyCheckRequestListener owner;
    final Pair<String, Integer> proxy;

    ProxyRetryTask(ProxyCheckRequestListener owner, Pair<String, Integer> proxy) {
        this.owner = owner;
        this.proxy = proxy;
    }

    @Override
    public final void onResponse(int code, String body, Bundle extras) {
        owner.notifySuccess(code, body, extras);
    }

    /**
     * The failure reaches the caller only when tryServerListRequest returns false. On true this
     * listener reports nothing, and the outcome is left to that call.
     */
    @Override
    public final void onError(int code, Exception error, Bundle extras) {
        if (!owner.tryServerListRequest(proxy, extras)) {
            owner.notifyFailure(code, error, extras);
        }
    }
}
