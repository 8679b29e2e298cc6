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

/** Fitness config client. */
public class zzoa extends zzj<zzol> {
    public static final Api.zzc<zzoa> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Fitness.zzoa", KEY, zzoa::new);

    public zzoa(Context context) { super(context, new Service()); }

    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(KEY, client); }
    }

    public abstract static class b extends a {
        public b(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    static final class Service implements zzol {
        @Override public IBinder asBinder() { return null; }
        /**
         * Reports success without disabling anything; the library revokes the app's fitness
         * access.
         */
        @Override public void zza(DisableFitRequest r) { r.callback.onResult(Status.zzagC); }
    }
}
