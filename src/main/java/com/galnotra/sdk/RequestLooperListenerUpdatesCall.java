/*
 * Queued operation carrying a LocationRequest, a LocationListener and a Looper: zza casts the
 * client to zzl and passes all three with a new zzd.b wrapping this call.
 */
package com.galnotra.sdk;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestLooperListenerUpdatesCall extends zzd.a {
    final LocationListener listener;
    /**
     * Looper handed straight to zzl; RequestListenerUpdatesCall sends null in this position
     * instead.
     */
    final Looper looper;
    final zzd owner;
    final LocationRequest request;

    public RequestLooperListenerUpdatesCall(zzd owner, GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener locationListener, Looper looper) {
        super(googleApiClient);
        this.owner = owner;
        this.request = locationRequest;
        this.listener = locationListener;
        this.looper = looper;
    }

    private void execute(zzl client) {
        client.zza(this.request, this.listener, this.looper, new zzd.b(this));
    }

    /**
     * The request is sent as given, unlike RequestLooperCallbackUpdatesCall, which converts it
     * with LocationRequestInternal.zzb first.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(this.request, this.listener, this.looper, new zzd.b(this));
    }
}
