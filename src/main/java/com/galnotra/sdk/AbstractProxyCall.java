/*
 * Adapts a proxy request to an API-method base bound to Auth.zzVt. When the framework runs the
 * call, zza casts the supplied client to zzkz, takes its zzlb proxy client and hands it to the
 * subclass's doProxyRequest. zzc wraps a given Status in a ProxyResultImpl that has no response.
 */
package com.galnotra.sdk;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzkz;
import com.google.android.gms.internal.zzlb;

abstract class AbstractProxyCall extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
    public AbstractProxyCall(GoogleApiClient client) {
        super(Auth.zzVt, client);
    }

    private static ProxyApi.ProxyResult createErrorResult(Status status) {
        return new ProxyResultImpl(status);
    }

    private void runWithClient(zzkz client) {
        client.getContext();
        zzlb proxyClient = client.zzqJ();
        doProxyRequest(proxyClient);
    }

    /**
     * Subclasses send the actual request here and must complete the call themselves.
     * ProxyRequestCall, for example, does this through a ProxyResponseCallback.
     */
    protected abstract void doProxyRequest(zzlb proxyClient);

    @Override
    protected void zza(Api.zzb apiClient) {
        zzkz client = (zzkz) apiClient;
        client.getContext();
        zzlb proxyClient = client.zzqJ();
        doProxyRequest(proxyClient);
    }

    @Override
    protected Result zzc(Status status) {
        return new ProxyResultImpl(status);
    }
}
