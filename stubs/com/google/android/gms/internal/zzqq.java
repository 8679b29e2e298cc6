// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.panorama.PanoramaApi;

/** Panorama API. The stand-in's service has no panorama viewer: an image is answered as no panorama (no viewer intent). */
public class zzqq {
    public static final Api.zzc<Client> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Panorama.API", KEY, Client::new);

    /** Ends the services' read access to the image. */
    public static void a(Context context, Uri uri) { context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION); }
    /** Gives the services read access to the image, then asks for its panorama info. */
    public static void a(Context context, zzqp service, zzqo callback, Uri uri, Bundle options) {
        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        service.zza(new com.galnotra.sdk.ImageResultCallback(context, uri, callback), uri, options, true);
    }

    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(KEY, client); }
        protected abstract void a(Context context, zzqp service);
        @Override protected final void zza(Api.zzb client) { a(((Client) client).getContext(), ((Client) client).zzqJ()); }
        @Override protected Result zzc(Status status) { return new com.galnotra.sdk.PanoramaResultImpl(status, null); }
    }

    public static class b extends zzqo.zza {
        private final com.google.android.gms.common.api.internal.zza.zzb<PanoramaApi.PanoramaResult> holder;

        public b(com.google.android.gms.common.api.internal.zza.zzb<PanoramaApi.PanoramaResult> holder) { this.holder = holder; }
        @Override public void zza(int statusCode, Bundle statusResolution, int type, Intent viewerIntent) { holder.zzs(new com.galnotra.sdk.PanoramaResultImpl(new Status(statusCode), viewerIntent)); }
    }

    public static final class Client extends zzj<zzqp> {
        public Client(Context context) { super(context, new Service()); }
    }

    static final class Service implements zzqp {
        @Override public IBinder asBinder() { return null; }
        @Override public void zza(zzqo callback, Uri uri, Bundle options, boolean readGranted) {
            try { callback.zza(0, null, 0, null); } catch (RemoteException e) { throw new IllegalStateException(e); }
        }
    }
}
