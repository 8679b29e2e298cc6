// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

/** Measurement utilities. */
public class zzaj {
    private final zzw hub;

    public zzaj(zzw hub) { this.hub = hub; }
    /** Whether two values differ. */
    public static boolean zzQ(String a, String b) { return !TextUtils.equals(a, b); }
}
