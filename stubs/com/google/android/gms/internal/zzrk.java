// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.GoogleNowAuthState;

/** Search auth API. The stand-in's service has no Google Now account; clearing a token is taken. */
public class zzrk {
    public static final Api.zzc<Client> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("SearchAuth.API", KEY, Client::new);

    public PendingResult<Result> clearToken(GoogleApiClient client, String token) {
        return client.execute(new b(client) {
            @Override protected void zza(Api.zzb s) { ((Client) s).clearToken(new com.galnotra.sdk.ClearTokenCallback(this), token); }
        });
    }
    public PendingResult<Result> getGoogleNowAuth(GoogleApiClient client, String webAppClientId) {
        return client.execute(new c(client) {
            @Override protected void zza(Api.zzb s) { ((Client) s).getGoogleNowAuth(new com.galnotra.sdk.GoogleNowAuthCallback(this), webAppClientId); }
        });
    }

    /** The service's callback. */
    public abstract static class a {
        public void zzbj(Status status) {}
        public void zza(Status status, GoogleNowAuthState state) {}
    }

    @SuppressWarnings("rawtypes")
    public abstract static class b extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public b(GoogleApiClient client) { super(KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
        /** Whether the call logs its outcome. */
        public static boolean a(b call) { return android.util.Log.isLoggable("SearchAuth", android.util.Log.DEBUG); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class c extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public c(GoogleApiClient client) { super(KEY, client); }
        @Override protected Result zzc(Status status) { return new d(status, null); }
        public static boolean a(c call) { return android.util.Log.isLoggable("SearchAuth", android.util.Log.DEBUG); }
    }

    public static class d implements Result {
        private final Status status;
        private final GoogleNowAuthState state;

        public d(Status status, GoogleNowAuthState state) { this.status = status; this.state = state; }
        public GoogleNowAuthState getGoogleNowAuthState() { return state; }
        @Override public Status getStatus() { return status; }
    }

    public static final class Client implements Api.zzb {
        public Client(Context context) {}
        void clearToken(a callback, String token) { callback.zzbj(Status.zzagC); }
        void getGoogleNowAuth(a callback, String webAppClientId) { callback.zza(new Status(13, "No Google Now account"), null); }
    }
}
