/*
 * Api.zza builder for the signin zzh client. It casts the settings object to zzro, replaces null
 * with zzro.zzbgV, and builds zzh with true as its third argument plus the given context, looper,
 * client settings and callbacks. Null options are therefore never passed on to zzh.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzro;
import com.google.android.gms.signin.internal.zzh;

public final class SignInClientFactory
        extends com.google.android.gms.common.api.Api.zza {

    /**
     * Builds the same client as zza but takes typed options instead of an Object to cast.
     */
    private static zzh createClient(
            Context context,
            Looper looper,
            zzf clientSettings,
            zzro options,
            GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        zzro effectiveOptions;
        if (options == null)
            effectiveOptions = zzro.zzbgV;
        else
            effectiveOptions = options;
        return new com.google.android.gms.signin.internal.zzh(context, looper, true, clientSettings,
                effectiveOptions, callbacks, listener);
    }

    // Falls back to the default options when none are given.
    @Override
    public com.google.android.gms.common.api.Api.zzb zza(Context context, Looper looper,
                                                          zzf clientSettings, Object settings,
                                                          com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
                                                          com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
        // A settings object of any other type throws ClassCastException here. A null value passes
        // the cast and is replaced just below.
        zzro options = (zzro) settings;
        zzro effectiveOptions;
        // For example, when settings is null the client is built from zzro.zzbgV; otherwise the
        // given options are used unchanged.
        if (options == null)
            effectiveOptions = zzro.zzbgV;
        else
            effectiveOptions = options;
        // The third argument is always true here, whereas SignInClientWithAuthFactory passes
        // false.
        return new com.google.android.gms.signin.internal.zzh(context, looper, true, clientSettings,
                effectiveOptions, callbacks, listener);
    }
}
