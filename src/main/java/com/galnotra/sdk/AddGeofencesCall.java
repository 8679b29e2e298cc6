/*
 * Queued geofence-add operation: it keeps the GeofencingRequest and PendingIntent given at
 * construction, and when zza receives a client it casts it to zzl and forwards both with this call
 * object as the last argument.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.internal.zzf;
import com.google.android.gms.location.internal.zzl;

public final class AddGeofencesCall extends zzf.a {
    final PendingIntent intent;
    final GeofencingRequest geofencingRequest;
    final zzf owner;

    public AddGeofencesCall(zzf owner, GoogleApiClient googleApiClient, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.owner = owner;
        this.geofencingRequest = geofencingRequest;
        this.intent = pendingIntent;
    }

    private void execute(zzl client) {
        client.zza(this.geofencingRequest, this.intent, this);
    }

    /**
     * The cast throws ClassCastException for any client that is not a zzl; this call object itself
     * is handed over, not a new zzd.b wrapper as the zzd.a calls use.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.geofencingRequest, this.intent, this);
    }
}
