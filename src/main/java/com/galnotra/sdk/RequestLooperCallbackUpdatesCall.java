/*
 * Queued operation carrying a LocationRequest, a LocationCallback and a Looper: zza casts the
 * client to zzl, converts the request with LocationRequestInternal.zzb, and passes it with the
 * callback, the looper and a new zzd.b wrapping this call.
 */
package com.galnotra.sdk;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.zzd;
import com.google.android.gms.location.internal.zzl;

public final class RequestLooperCallbackUpdatesCall extends zzd.a {
    final LocationCallback callback;
    final Looper looper;
    final zzd owner;
    final LocationRequest request;

    public RequestLooperCallbackUpdatesCall(zzd owner, GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationCallback locationCallback, Looper looper) {
        super(googleApiClient);
        this.owner = owner;
        this.request = locationRequest;
        this.callback = locationCallback;
        this.looper = looper;
    }

    private void execute(zzl client) {
        client.zza(LocationRequestInternal.zzb(this.request), this.callback, this.looper, new zzd.b(this));
    }

    /**
     * Of the calls in this package, only this one runs the request through
     * LocationRequestInternal.zzb; the conversion is redone each time zza runs, from the request
     * kept at construction.
     */
    @Override
    protected final void zza(Api.zzb apiClient) {
        zzl client = (zzl) apiClient;
        client.zza(LocationRequestInternal.zzb(this.request), this.callback, this.looper, new zzd.b(this));
    }
}
