// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** App invite API. The stand-in's service holds no invitation; conversions are taken. */
public class zzkl {
    public static final Api.zzc<Client> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("AppInvite.API", KEY, Client::new);

    public PendingResult<Result> getInvitation(GoogleApiClient client, Activity activity, boolean launchDeepLink) {
        return client.execute(new e(client, activity, launchDeepLink) {
            @Override protected void zza(Api.zzb c) { ((Client) c).getInvitation(new com.galnotra.sdk.AppInviteCallbackAdapter(this)); }
        });
    }
    public PendingResult<Result> convertInvitation(GoogleApiClient client, String invitationId) {
        return client.execute(new c(client) {
            @Override protected void zza(Api.zzb s) { ((Client) s).convert(new com.galnotra.sdk.StatusCallbackAdapter(this), invitationId); }
        });
    }
    public PendingResult<Result> updateInvitationOnInstall(GoogleApiClient client, String invitationId) {
        return client.execute(new d(client) {
            @Override protected void zza(Api.zzb s) { ((Client) s).convert(new com.galnotra.sdk.StatusResultCallbackAdapter(this), invitationId); }
        });
    }

    /** The service's callback. */
    public abstract static class a {
        public void zza(Status status, Intent invitation) {}
        public void zzd(Status status) {}
    }

    @SuppressWarnings("rawtypes")
    public abstract static class c extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public c(GoogleApiClient client) { super(KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class d extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public d(GoogleApiClient client) { super(KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class e extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        private final Activity activity;
        private final boolean launchDeepLink;

        public e(GoogleApiClient client, Activity activity, boolean launchDeepLink) { super(KEY, client); this.activity = activity; this.launchDeepLink = launchDeepLink; }
        @Override protected Result zzc(Status status) { return new zzkn(status, null); }
        public static boolean a(e call) { return call.launchDeepLink; }
        public static Activity b(e call) { return call.activity; }
    }

    public static final class Client implements Api.zzb {
        public Client(Context context) {}
        void getInvitation(a callback) { callback.zza(new Status(13, "No invitation"), null); }
        void convert(a callback, String invitationId) { callback.zzd(Status.zzagC); }
    }
}
