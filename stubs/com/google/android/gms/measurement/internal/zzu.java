// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement component. */
public class zzu {
    private final zzw hub;

    public zzu(zzw hub) { this.hub = hub; }
}
