/*
 * Queued operation that passes a single PendingIntent to zzl.zza, then at once calls the inherited
 * zza(Status) with Status.zzagC without waiting on any reply.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.zzl;

public final class RemoveUpdatesIntentCall extends com.google.android.gms.location.internal.zza.a {
    final PendingIntent intent;
    final com.google.android.gms.location.internal.zza owner;

    public RemoveUpdatesIntentCall(com.google.android.gms.location.internal.zza owner, GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.owner = owner;
        this.intent = pendingIntent;
    }

    private void execute(zzl client) {
        client.zza(this.intent);
        zza(Status.zzagC);
    }

    /**
     * No call object reaches zzl here, unlike RemoveGeofencesIntentCall; the Status is set only if
     * zzl.zza returns normally.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.intent);
        zza(Status.zzagC);
    }
}
