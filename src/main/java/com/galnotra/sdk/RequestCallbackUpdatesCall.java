/*
 * Queued operation carrying only a LocationCallback: zza casts the client to zzl and passes the
 * callback plus a new zzd.b wrapping this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestCallbackUpdatesCall extends zzd.a {
    /**
     * The caller's callback instance, passed through unchanged with no request or looper.
     */
    final LocationCallback callback;
    final zzd owner;

    public RequestCallbackUpdatesCall(zzd owner, GoogleApiClient googleApiClient, LocationCallback locationCallback) {
        super(googleApiClient);
        this.owner = owner;
        this.callback = locationCallback;
    }

    private void execute(zzl client) {
        client.zza(this.callback, new zzd.b(this));
    }

    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.callback, new zzd.b(this));
    }
}
