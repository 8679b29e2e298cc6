// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzt {
    private final zzw hub;

    public zzt(zzw hub) { this.hub = hub; }
}
