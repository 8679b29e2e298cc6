// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.internal.zze;

/** Plus people loads. */
public class zzqz {
    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client, byte unused) { super(zze.KEY, client); }
        @Override protected Result zzc(Status status) { return new com.galnotra.sdk.PeopleLoadResultImpl(this, status); }
        private com.google.android.gms.common.internal.zzq cancelToken;

        protected final void zza(com.google.android.gms.common.internal.zzq token) { cancelToken = token; }
    }
}
