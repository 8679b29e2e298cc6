// Stand-in for the Play services client library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class zza {
    /** Result receiver. */
    public interface zzb<R> {
        void zzs(R result);
    }

    /** An API call: run on its connected client, it answers through zza(R); without one it ends in zzc(Status). */
    public abstract static class ApiMethodImpl<R extends Result, A extends Api.zzb> extends ResultHolder<R> implements zzb<R> {
        public static final int API_NOT_CONNECTED = 17;
        private final Api.zzc<A> key;
        private final GoogleApiClient client;

        protected ApiMethodImpl(Api.zzc<A> key, GoogleApiClient client) { this.key = key; this.client = client; }
        protected abstract void zza(A client);
        protected abstract R zzc(Status status);
        public final void zza(R result) { setResult(result); }
        @Override public final void zzs(R result) { setResult(result); }
        public final Api.zzc<A> getKey() { return key; }
        public final GoogleApiClient getClient() { return client; }
        @SuppressWarnings("unchecked")
        public final void run(Api.zzb connected) {
            if (connected == null) zza(zzc(new Status(API_NOT_CONNECTED, "API not connected")));
            else zza((A) connected);
        }
    }
}
