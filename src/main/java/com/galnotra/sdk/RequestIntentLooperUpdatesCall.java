/*
 * Queued operation pairing a LocationRequest with a PendingIntent: zza casts the client to zzl and
 * passes both, plus a new zzd.b wrapping this call.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestIntentLooperUpdatesCall extends zzd.a {
    final PendingIntent intent;
    final zzd owner;
    final LocationRequest request;

    public RequestIntentLooperUpdatesCall(zzd owner, GoogleApiClient googleApiClient, LocationRequest locationRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.owner = owner;
        this.request = locationRequest;
        this.intent = pendingIntent;
    }

    private void execute(zzl client) {
        client.zza(this.request, this.intent, new zzd.b(this));
    }

    /**
     * Only the request and intent are sent; the request goes as given, without the
     * LocationRequestInternal.zzb step RequestLooperCallbackUpdatesCall uses.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.request, this.intent, new zzd.b(this));
    }
}
