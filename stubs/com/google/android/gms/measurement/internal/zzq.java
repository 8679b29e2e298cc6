// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzq {
    private final zzw hub;

    public zzq(zzw hub) { this.hub = hub; }
}
