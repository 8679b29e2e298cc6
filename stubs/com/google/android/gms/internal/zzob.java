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
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

/** Fitness history client: the stand-in keeps no data, so reads answer with empty data. */
public class zzob extends zzj<zzom> {
    public static final Api.zzc<zzob> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Fitness.zzob", KEY, zzob::new);

    public zzob(Context context) { super(context, new Service()); }

    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(KEY, client); }
    }

    public abstract static class b extends a {
        public b(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    static final class Service implements zzom {
        @Override public IBinder asBinder() { return null; }
        @Override public void zza(DailyTotalRequest r) { r.callback.zza(DailyTotalResult.zza(Status.zzagC, r.dataType)); }
        /**
         * Deletes, inserts and updates are dropped with success; the library writes them to the
         * fitness history.
         */
        @Override public void zza(DataDeleteRequest r) { r.callback.onResult(Status.zzagC); }
        @Override public void zza(DataInsertRequest r) { r.callback.onResult(Status.zzagC); }
        @Override public void zza(DataReadRequest r) { r.callback.zza(DataReadResult.zza(Status.zzagC, r)); }
        @Override public void zza(DataUpdateRequest r) { r.callback.onResult(Status.zzagC); }
    }
}
