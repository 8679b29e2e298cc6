// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

/** Proxy service. */
public interface zzlb extends IInterface {
    void zza(zzky callback, ProxyRequest request);
}
