// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.fitness.request.*;
import com.google.android.gms.fitness.result.DataSourcesResult;

/** Fitness sensors client: the stand-in has no sensors. */
public class zzoe extends zzj<zzop> {
    public static final Api.zzc<zzoe> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Fitness.zzoe", KEY, zzoe::new);

    public zzoe(Context context) { super(context, new Service()); }

    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(KEY, client); }
    }

    public abstract static class b extends a {
        public b(GoogleApiClient client) { super(client); }
        protected Status a(Status status) { return status; }
        @Override protected Result zzc(Status status) { return a(status); }
    }

    static final class Service implements zzop {
        @Override public IBinder asBinder() { return null; }
        @Override public void zza(DataSourcesRequest r) { r.callback.zza(DataSourcesResult.zzR(Status.zzagC)); }
        @Override public void zza(SensorRegistrationRequest r) { r.callback.onResult(Status.zzagC); }
        @Override public void zza(SensorUnregistrationRequest r) { r.callback.onResult(Status.zzagC); }
    }
}
