// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.fitness.result.SessionStopResult;

/** Fitness API. */
public class zzpg {
    /** SessionReadResult callback. */
    public static class a {
        private final zza.zzb<SessionReadResult> holder;

        public a(zza.zzb<SessionReadResult> holder, byte unused) { this.holder = holder; }
        public void zza(SessionReadResult result) { holder.zzs(result); }
    }

    /** SessionStopResult callback. */
    public static class b {
        private final zza.zzb<SessionStopResult> holder;

        public b(zza.zzb<SessionStopResult> holder, byte unused) { this.holder = holder; }
        public void zza(SessionStopResult result) { holder.zzs(result); }
    }
}
