/*
 * Queued operation that passes a Location to zzl.zzc, then at once calls the inherited zza(Status)
 * with Status.zzagC, where the update calls instead hand zzl a zzd.b.
 */
package com.galnotra.sdk;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class SetMockLocationCall extends zzd.a {
    /**
     * Stored as given, so changes made to it before zza runs reach zzl.
     */
    final Location location;
    final zzd owner;

    public SetMockLocationCall(zzd owner, GoogleApiClient googleApiClient, Location location) {
        super(googleApiClient);
        this.owner = owner;
        this.location = location;
    }

    private void execute(zzl client) {
        client.zzc(this.location);
        zza(Status.zzagC);
    }

    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zzc(this.location);
        zza(Status.zzagC);
    }
}
