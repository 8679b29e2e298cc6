// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

import android.content.Context;

/** Measurement hub. */
public class zzw {
    private final Context context;
    private final zzp log;
    private final zzd store;

    public zzw(com.galnotra.sdk.MeasurementServiceFactory factory) { context = factory.appContext; log = new zzp(this); store = new zzd(this); }
    public Context getContext() { return context; }
    /** Checks the caller runs on the measurement worker; the stand-in has none. */
    public void zzjk() {}
    public zzp zzAo() { return log; }
    public zzd zzCp() { return store; }
    /** An upload pass: the stand-in keeps its data in the app and uploads nothing. */
    public void zzDc() {}
}
