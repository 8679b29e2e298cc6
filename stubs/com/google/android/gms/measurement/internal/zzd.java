// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement event store. */
public class zzd {
    private final zzw hub;

    public zzd(zzw hub) { this.hub = hub; }
    /** Whether measurement runs in the device's services; the stand-in's runs in the app. */
    public boolean zzkr() { return false; }
}
