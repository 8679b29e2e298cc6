// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/** Proxy callback. */
public abstract class zzky {
    public void zza(ProxyResponse response) {}
}
