/*
 * Queued operation that passes one boolean to zzl.zzam, then at once calls the inherited
 * zza(Status) with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class SetMockModeCall extends zzd.a {
    /**
     * Fixed at construction, so the flag sent is the one given then, whatever happens later.
     */
    final boolean enabled;
    final zzd owner;

    public SetMockModeCall(zzd owner, GoogleApiClient googleApiClient, boolean enabled) {
        super(googleApiClient);
        this.owner = owner;
        this.enabled = enabled;
    }

    private void execute(zzl client) {
        client.zzam(this.enabled);
        zza(Status.zzagC);
    }

    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zzam(this.enabled);
        zza(Status.zzagC);
    }
}
