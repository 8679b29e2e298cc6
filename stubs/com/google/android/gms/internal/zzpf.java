// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.common.api.Status;

/** Fitness API. */
public class zzpf {
    /** DataSourcesResult callback. */
    public static class b {
        private final zza.zzb<DataSourcesResult> holder;

        public b(zza.zzb<DataSourcesResult> holder, byte unused) { this.holder = holder; }
        public void zza(DataSourcesResult result) { holder.zzs(result); }
    }

    /** Removes a sensor listener once it is unregistered. */
    public interface a {
        void a();
    }

    /** Unregistration callback. */
    public static class c {
        private final zza.zzb<Status> holder;
        private final a remover;

        public c(zza.zzb<Status> holder, a remover, byte unused) { this.holder = holder; this.remover = remover; }
        public void onResult(Status status) { if (status.isSuccess() && remover != null) remover.a(); holder.zzs(status); }
    }
}
