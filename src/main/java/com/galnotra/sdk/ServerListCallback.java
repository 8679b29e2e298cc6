package com.galnotra.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the proxy's server list (hosts separated by commas or white space) and tries its hosts in
 * turn on the API's port; with no host to try, the failure is reported.
 */
final class ServerListCallback implements HttpsEngine.ResponseListener {

    final ProxyCheckRequestListener owner;

    ServerListCallback(ProxyCheckRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(int code, String body, Bundle extras) {
        List<String> hosts = new ArrayList<String>();
        if (!TextUtils.isEmpty(body)) {
            // Splits on runs of commas, semicolons and white space. For example, " a.com,
            // b.com;c.com" gives an empty first piece (skipped below) and three hosts.
            for (String host : body.split("[,;\\s]+")) {
                if (!TextUtils.isEmpty(host)) {
                    hosts.add(host);
                }
            }
        }
        // tryNextHost returning false means no host could be tried, so an empty body reports
        // failure with the response code and no exception.
        if (!owner.tryNextHost(hosts.iterator(), SdkConstants.HttpsConstants.getPort(), extras)) {
            owner.notifyFailure(code, null, extras);
        }
    }

    @Override
    public final void onError(int code, Exception error, Bundle extras) {
        // A failed list request is not retried on any host.
        owner.notifyFailure(code, error, extras);
    }
}
