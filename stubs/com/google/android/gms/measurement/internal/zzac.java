// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

/** Measurement service connection. The stand-in has no measurement service to bind to. */
public class zzac {
    private final zzw hub;
    private final zzn metadata;

    public zzac(zzw hub) { this.hub = hub; metadata = new zzn(hub); }
    public zzp zzAo() { return hub.zzAo(); }
    public zzn zzCg() { return metadata; }
    public static void b(zzac c) {}
    public static zzm c(zzac c) { return null; }
    public static void d(zzac c) {}
}
