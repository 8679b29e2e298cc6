/*
 * Queued operation that hands an interval and a PendingIntent to the client: zza casts the client
 * to zzl, passes both, then at once calls the inherited zza(Status) with Status.zzagC.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.zzl;

public final class PendingIntentUpdateCall extends com.google.android.gms.location.internal.zza.a {
    final long interval;
    final PendingIntent intent;
    final com.google.android.gms.location.internal.zza owner;

    public PendingIntentUpdateCall(com.google.android.gms.location.internal.zza owner, GoogleApiClient googleApiClient, long interval, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.owner = owner;
        this.interval = interval;
        this.intent = pendingIntent;
    }

    private void execute(zzl client) {
        client.zza(this.interval, this.intent);
        zza(Status.zzagC);
    }

    /**
     * No call object reaches zzl, unlike the geofence calls, so the Status is supplied right here;
     * it is set only if zzl.zza returns normally.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.interval, this.intent);
        zza(Status.zzagC);
    }
}
