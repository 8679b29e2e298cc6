package com.galnotra.sdk;

import android.os.Bundle;

import java.util.Iterator;

/**
 * The result of a request sent to one host of the server list: a failure moves on to the next
 * host, and is reported once none is left.
 */
final class NextHostCallback implements HttpsEngine.ResponseListener {

    final ProxyCheckRequestListener owner;
    final String host;
    final Iterator<String> hosts;
    final int port;

    NextHostCallback(ProxyCheckRequestListener owner, String host, Iterator<String> hosts, int port) {
        this.owner = owner;
        this.host = host;
        this.hosts = hosts;
        this.port = port;
    }

    @Override
    public final void onResponse(int code, String body, Bundle extras) {
        // Any answer, whatever its HTTP code, ends the retries; only onError tries another host.
        owner.notifySuccess(code, body, extras);
    }

    @Override
    public final void onError(int code, Exception error, Bundle extras) {
        // tryNextHost advances the shared iterator; the failure is reported only when it sends
        // nothing more.
        if (!owner.tryNextHost(hosts, port, extras)) {
            owner.notifyFailure(code, error, extras);
        }
    }
}
