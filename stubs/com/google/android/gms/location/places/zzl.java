// Stand-in for the Play services client library.
package com.google.android.gms.location.places;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

/** Places callback: hands the service's answer to the call it was made for. */
public class zzl {
    private final zzb<?, ?> call;
    private final boolean statusOnly;

    public zzl(zzc<?> call, Context context) { this.call = call; statusOnly = false; }
    public zzl(zzd<?> call, Context context) { this.call = call; statusOnly = false; }
    public zzl(zza<?> call) { this.call = call; statusOnly = false; }
    public zzl(zzf<?> call) { this.call = call; statusOnly = true; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void answer(Status status, List<?> items) { ((zzb) call).zza(statusOnly ? status : new Buffer(status, items)); }

    /** A buffer of places, predictions or likelihoods. */
    public static final class Buffer implements Result {
        private final Status status;
        private final List<?> items;

        public Buffer(Status status, List<?> items) { this.status = status; this.items = items; }
        public int getCount() { return items.size(); }
        public Object get(int i) { return items.get(i); }
        @Override public Status getStatus() { return status; }
    }

    public abstract static class zzb<R extends Result, A extends Api.zzb> extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl<R, A> {
        public zzb(Api.zzc key, GoogleApiClient client) { super(key, client); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class zzc<A extends Api.zzb> extends zzb {
        public zzc(Api.zzc key, GoogleApiClient client) { super(key, client); }
        @Override protected Result zzc(Status status) { return new Buffer(status, Collections.emptyList()); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class zza<A extends Api.zzb> extends zzb {
        public zza(Api.zzc key, GoogleApiClient client) { super(key, client); }
        @Override protected Result zzc(Status status) { return new Buffer(status, Collections.emptyList()); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class zzd<A extends Api.zzb> extends zzb {
        public zzd(Api.zzc key, GoogleApiClient client) { super(key, client); }
        @Override protected Result zzc(Status status) { return new Buffer(status, Collections.emptyList()); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class zzf<A extends Api.zzb> extends zzb {
        public zzf(Api.zzc key, GoogleApiClient client) { super(key, client); }
        @Override protected Result zzc(Status status) { return status; }
    }
}
