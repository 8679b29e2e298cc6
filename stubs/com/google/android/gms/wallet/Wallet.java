// Stand-in for the Play services client library.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzse;

public final class Wallet {
    private Wallet() {}

    @SuppressWarnings("rawtypes")
    public abstract static class zza extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public zza(GoogleApiClient client) { super(zzse.KEY, client); }
    }

    public abstract static class zzb extends zza {
        public zzb(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return status; }
    }
}
