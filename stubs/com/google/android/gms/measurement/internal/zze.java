// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zze {
    private final zzw hub;

    public zze(zzw hub) { this.hub = hub; }
}
