/*
 * Holds the outcome of a proxy call. Built from a response, it reports the fixed Status.zzagC.
 * Built from a status, its response stays null.
 */
package com.galnotra.sdk;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

final class ProxyResultImpl implements ProxyApi.ProxyResult {
    private Status status;
    private ProxyResponse response;

    public ProxyResultImpl(ProxyResponse response) {
        this.response = response;
        this.status = Status.zzagC;
    }

    /**
     * AbstractProxyCall.zzc builds results this way, so callers should check getStatus before
     * relying on getResponse.
     */
    public ProxyResultImpl(Status status) {
        this.status = status;
    }

    @Override
    public final ProxyResponse getResponse() {
        return response;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
