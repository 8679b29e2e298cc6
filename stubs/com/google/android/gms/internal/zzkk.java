// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.appdatasearch.UsageInfo;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzj;

/** App data search API; its service takes usage reports. */
public class zzkk {
    public static final Api.zzc<Client> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("AppDataSearch.API", KEY, Client::new);

    public abstract static class c<R extends Result> extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl<R, Api.zzb> {
        public c(GoogleApiClient client) { super(cast(KEY), client); }
        protected abstract void a(zzkf service);
        @Override protected final void zza(Api.zzb client) { a(((Client) client).zzqJ()); }
        @SuppressWarnings("unchecked")
        @Override protected R zzc(Status status) { return (R) status; }
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Api.zzc<Api.zzb> cast(Api.zzc key) { return key; }
    }

    /** Status callback. */
    public static class d {
        private final com.google.android.gms.common.api.internal.zza.zzb<Status> holder;

        public d(com.google.android.gms.common.api.internal.zza.zzb<Status> holder) { this.holder = holder; }
        public void onResult(Status status) { holder.zzs(status); }
    }

    public static final class Client extends zzj<zzkf> {
        public Client(Context context) { super(context, new Service()); }
    }

    static final class Service implements zzkf {
        @Override public IBinder asBinder() { return null; }
        /**
         * Usage reports are dropped and success returned; the library hands them to Play services.
         */
        @Override public void zza(d callback, String packageName, UsageInfo[] usageInfos) { callback.onResult(Status.zzagC); }
    }
}
