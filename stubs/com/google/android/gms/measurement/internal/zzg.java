// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzg {
    private final zzw hub;

    public zzg(zzw hub) { this.hub = hub; }
}
