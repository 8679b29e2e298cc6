// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

/** Fitness API. */
public class zzpe {
    /** ListSubscriptionsResult callback. */
    public static class a {
        private final zza.zzb<ListSubscriptionsResult> holder;

        public a(zza.zzb<ListSubscriptionsResult> holder, byte unused) { this.holder = holder; }
        public void zza(ListSubscriptionsResult result) { holder.zzs(result); }
    }
}
