// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzad {
    private final zzw hub;

    public zzad(zzw hub) { this.hub = hub; }
}
