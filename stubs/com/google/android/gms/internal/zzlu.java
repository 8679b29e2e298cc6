// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Remote display callbacks. */
public interface zzlu {
    void zzbp(int reason);

    abstract class zza implements zzlu {
    }
}
