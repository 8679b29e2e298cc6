// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement app metadata source. */
public class zzn {
    private final zzw hub;

    public zzn(zzw hub) { this.hub = hub; }
    public AppMetadata a(String appId) { return new AppMetadata(appId); }
}
