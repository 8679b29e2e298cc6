/*
 * Queued operation carrying only a LocationListener, with no request or looper: zza casts the
 * client to zzl and passes the listener plus a new zzd.b wrapping this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestListenerOnlyUpdatesCall extends zzd.a {
    final LocationListener listener;
    final zzd owner;

    public RequestListenerOnlyUpdatesCall(zzd owner, GoogleApiClient googleApiClient, LocationListener locationListener) {
        super(googleApiClient);
        this.owner = owner;
        this.listener = locationListener;
    }

    private void execute(zzl client) {
        client.zza(this.listener, new zzd.b(this));
    }

    /**
     * The cast throws ClassCastException if the API client is not a zzl.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.listener, new zzd.b(this));
    }
}
