/*
 * Queued flush operation: when zza receives a client it casts it to zzl and passes only a new
 * zzd.b built around this call, so no other data is stored.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class FlushRequestCall extends zzd.a {
    final zzd owner;

    public FlushRequestCall(zzd owner, GoogleApiClient googleApiClient) {
        super(googleApiClient);
        this.owner = owner;
    }

    private void execute(zzl client) {
        client.zza(new zzd.b(this));
    }

    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(new zzd.b(this));
    }
}
