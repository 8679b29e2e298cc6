/*
 * Api.zza builder that casts settings to zzrl.zza and builds a signin zzh with false as its third
 * argument, using the options returned by zzFF(). There is no fallback for missing settings: a
 * null value throws NullPointerException at the zzFF call.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzrl;
import com.google.android.gms.signin.internal.zzh;

public final class SignInClientWithAuthFactory
        extends com.google.android.gms.common.api.Api.zza {

    /**
     * Builds the same client as zza from already-typed options.
     */
    private static zzh createClient(
            Context context,
            Looper looper,
            zzf clientSettings,
            zzrl.zza options,
            GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        return new com.google.android.gms.signin.internal.zzh(context, looper, false, clientSettings,
                options.zzFF(), callbacks, listener);
    }

    @Override
    public com.google.android.gms.common.api.Api.zzb
    zza(
            Context context,
            Looper looper,
            zzf clientSettings,
            Object settings,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
        // Any other settings type throws ClassCastException here; null passes the cast and then
        // fails at zzFF.
        zzrl.zza options = (zzrl.zza) settings;
        // The third argument is always false here, whereas SignInClientFactory passes true.
        return new com.google.android.gms.signin.internal.zzh(context, looper, false, clientSettings,
                options.zzFF(), callbacks, listener);
    }
}
