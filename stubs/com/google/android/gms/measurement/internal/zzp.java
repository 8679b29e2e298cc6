// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** Measurement log. */
public class zzp {
    private final zzw hub;
    private final zza error = new zza(Log.ERROR), warn = new zza(Log.WARN), verbose = new zza(Log.VERBOSE);

    public zzp(zzw hub) { this.hub = hub; }
    public zza zzCE() { return error; }
    public zza zzCF() { return warn; }
    public zza zzCK() { return verbose; }
    public String zzCL() { return hub.getContext().getPackageName(); }

    /** Log writer of one level. */
    public static class zza {
        private final int level;

        zza(int level) { this.level = level; }
        public void zzfg(String message) { Log.println(level, "FA", message); }
        public void zzj(String message, Object arg) { Log.println(level, "FA", message + ", " + arg); }
    }
}
