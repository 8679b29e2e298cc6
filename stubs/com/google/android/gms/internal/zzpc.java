// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.fitness.result.DataReadResult;

/** Fitness API. */
public class zzpc {
    /** DataReadResult callback. */
    public static class a {
        private final zza.zzb<DataReadResult> holder;

        public a(zza.zzb<DataReadResult> holder, byte unused) { this.holder = holder; }
        public void zza(DataReadResult result) { holder.zzs(result); }
    }
}
