// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzv {
    private final zzw hub;

    public zzv(zzw hub) { this.hub = hub; }
}
