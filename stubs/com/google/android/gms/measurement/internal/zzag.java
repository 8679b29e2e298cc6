// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzag {
    private final zzw hub;

    public zzag(zzw hub) { this.hub = hub; }
}
