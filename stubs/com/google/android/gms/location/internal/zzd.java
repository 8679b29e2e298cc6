// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

/** Fused location API. */
public class zzd {
    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(LocationServices.KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    /** Status callback of a fused location call. */
    public static class b {
        private final com.google.android.gms.common.api.internal.zza.zzb<Status> holder;

        public b(com.google.android.gms.common.api.internal.zza.zzb<Status> holder) { this.holder = holder; }
        public void onResult(Status status) { holder.zzs(status); }
    }
}
