// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.internal.zze;

/** Plus moments API. */
public class zzqy {
    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client, byte unused) { super(zze.KEY, client); }
        @Override protected Result zzc(Status status) { return new com.galnotra.sdk.LoadMomentsResultImpl(this, status); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class b extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public b(GoogleApiClient client, byte unused) { super(zze.KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class c extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public c(GoogleApiClient client, byte unused) { super(zze.KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
    }
}
