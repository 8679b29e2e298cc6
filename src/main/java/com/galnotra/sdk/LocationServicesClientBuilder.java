/*
 * Builds the client object for location services: the zza override constructs a new zzl from the
 * context, looper, both listeners and the client settings, tagged with "locationServices".
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.location.internal.zzl;

public final class LocationServicesClientBuilder extends Api.zza {
    private static zzl buildClient(Context context, Looper looper, zzf settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzl(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", settings);
    }

    /**
     * Unlike ActivityRecognitionClientBuilder this hands the settings to zzl as the last argument;
     * the options argument is not passed on.
     */
    @Override
    public final Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzl(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", settings);
    }
}
