package com.galnotra.sdk;

import android.os.Bundle;

/**
 * Sends the server-list GET of a proxy retry.
 */
final class ProxyGetTask implements Runnable {

    final ProxyCheckRequestListener owner;
    final String host;
    final int port;
    final String path;
    final String params;
    final Bundle args;
    final HttpsEngine.ResponseListener listener;

    ProxyGetTask(ProxyCheckRequestListener owner, String host, int port, String path, String params,
            Bundle args, HttpsEngine.ResponseListener listener) {
        this.owner = owner;
        this.host = host;
        this.port = port;
        this.path = path;
        this.params = params;
        this.args = args;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Sent to this retry's host and port; the answer goes to listener, not to owner.
        SDKRuntime.getInstance().getHttpEngine().getPlain(host, port, path, null, args, listener);
    }
}
