/*
 * Carries one ProxyRequest. When AbstractProxyCall supplies the zzlb client, doProxyRequest sends
 * the request along with a ProxyResponseCallback bound to this call, and that callback later
 * completes the call with the response.
 */
package com.galnotra.sdk;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzlb;
import com.google.android.gms.internal.zzld;

public final class ProxyRequestCall extends AbstractProxyCall {
    final zzld owner;
    final ProxyRequest proxyRequest;

    public ProxyRequestCall(zzld owner, GoogleApiClient client, ProxyRequest request) {
        super(client);
        this.owner = owner;
        this.proxyRequest = request;
    }

    @Override
    protected final void doProxyRequest(zzlb proxyClient) {
        proxyClient.zza(new ProxyResponseCallback(this), proxyRequest);
    }
}
