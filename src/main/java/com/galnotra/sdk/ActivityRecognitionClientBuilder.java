/*
 * Builds the client object for activity recognition: the zza override constructs a new zzl from
 * the context, looper and both connection listeners, tagged with the fixed string
 * "activity_recognition".
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.location.internal.zzl;

public final class ActivityRecognitionClientBuilder extends Api.zza {
    private static zzl buildClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzl(context, looper, connectionCallbacks, onConnectionFailedListener, "activity_recognition");
    }

    /**
     * Only the context, looper and listeners reach zzl; settings and options play no part here,
     * whereas LocationServicesClientBuilder also passes the settings on.
     */
    @Override
    public final Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzl(context, looper, connectionCallbacks, onConnectionFailedListener, "activity_recognition");
    }
}
