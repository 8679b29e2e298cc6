/*
 * Queued operation pairing a LocationRequest with a LocationListener: zza casts the client to zzl
 * and calls its four-argument zza with the request, the listener, null and a new zzd.b wrapping
 * this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestListenerUpdatesCall extends zzd.a {
    final LocationListener listener;
    final zzd owner;
    final LocationRequest request;

    public RequestListenerUpdatesCall(zzd owner, GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener locationListener) {
        super(googleApiClient);
        this.owner = owner;
        this.request = locationRequest;
        this.listener = locationListener;
    }

    private void execute(zzl client) {
        client.zza(this.request, this.listener, null, new zzd.b(this));
    }

    /**
     * null stands where RequestLooperListenerUpdatesCall passes its looper; the request is passed
     * as given.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.request, this.listener, null, new zzd.b(this));
    }
}
