/*
 * Queued geofence removal keyed by a PendingIntent: zza casts the client to zzl and forwards that
 * intent with this call object as the second argument.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.internal.zzf;
import com.google.android.gms.location.internal.zzl;

public final class RemoveGeofencesIntentCall extends zzf.a {
    final PendingIntent intent;
    final zzf owner;

    public RemoveGeofencesIntentCall(zzf owner, GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.owner = owner;
        this.intent = pendingIntent;
    }

    private void execute(zzl client) {
        client.zza(this.intent, this);
    }

    /**
     * The cast throws ClassCastException if the API client is not a zzl.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.intent, this);
    }
}
