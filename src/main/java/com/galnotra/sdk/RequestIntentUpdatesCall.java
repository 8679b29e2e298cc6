/*
 * Queued operation carrying only a PendingIntent: zza casts the client to zzl and passes the
 * intent plus a new zzd.b wrapping this call.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestIntentUpdatesCall extends zzd.a {
    final PendingIntent intent;
    final zzd owner;

    public RequestIntentUpdatesCall(zzd owner, GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.owner = owner;
        this.intent = pendingIntent;
    }

    private void execute(zzl client) {
        client.zza(this.intent, new zzd.b(this));
    }

    /**
     * Same shape as RemoveGeofencesIntentCall, but the second argument is a fresh zzd.b rather
     * than this.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.intent, new zzd.b(this));
    }
}
