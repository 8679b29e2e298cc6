/*
 * Queued removal of geofences by id: zza casts the client to zzl and forwards the id list together
 * with this call object.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.internal.zzf;
import com.google.android.gms.location.internal.zzl;

import java.util.List;

public final class RemoveGeofencesByIdCall extends zzf.a {
    /**
     * Raw List stored by reference, not copied, so changes made before zza runs reach zzl.
     */
    final List geofenceIds;
    final zzf owner;

    public RemoveGeofencesByIdCall(zzf owner, GoogleApiClient googleApiClient, List geofenceIds) {
        super(googleApiClient);
        this.owner = owner;
        this.geofenceIds = geofenceIds;
    }

    private void execute(zzl client) {
        client.zza(this.geofenceIds, this);
    }

    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.geofenceIds, this);
    }
}
