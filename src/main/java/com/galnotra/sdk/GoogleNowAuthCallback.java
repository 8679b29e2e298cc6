/*
 * Forwards a Status and GoogleNowAuthState from zzrk.a to a zzrk.c callback, packed together as
 * one zzrk.d. It logs a SearchAuth debug line when zzrk.c.a(callback) returns true.
 */
package com.galnotra.sdk;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzrk;
import com.google.android.gms.search.GoogleNowAuthState;

public final class GoogleNowAuthCallback extends zzrk.a {

    final zzrk.c callback;

    public GoogleNowAuthCallback(zzrk.c callback) {
        this.callback = callback;
    }

    @Override
    public void zza(Status status, GoogleNowAuthState data) {
        // This only gates the log; the result is delivered either way.
        if(zzrk.c.a(callback)) {
            Log.d("SearchAuth", "GetGoogleNowAuthImpl success");
        }
        callback.zza(new zzrk.d(status, data));
    }
}
