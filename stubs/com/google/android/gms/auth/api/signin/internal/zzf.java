// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.signin.internal;

/** Revocation service. */
public interface zzf {
    void zznf();

    abstract class zza extends android.os.Binder implements zzf {
    }
}
