/*
 * Wraps each ProxyResponse in a ProxyResultImpl and delivers it to the owning ProxyRequestCall
 * through that call's zza method.
 */
package com.galnotra.sdk;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.internal.zzky;

final class ProxyResponseCallback extends zzky {
    final ProxyRequestCall call;

    ProxyResponseCallback(ProxyRequestCall call) {
        this.call = call;
    }

    @Override
    public final void zza(ProxyResponse response) {
        call.zza(new ProxyResultImpl(response));
    }
}
