// Stand-in for the Play services client library.
package com.google.android.gms.cast.internal;

public final class zzf {
    private zzf() {}
    public static boolean zza(String a, String b) { return a == null ? b == null : a.equals(b); }
}
