/*
 * Forwards the Status from zzbj to the wrapped zzrk.b callback. It first logs a debug line under
 * tag SearchAuth when zzrk.b.a(callback) returns true.
 */
package com.galnotra.sdk;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzrk;

public final class ClearTokenCallback extends zzrk.a {

    final zzrk.b callback;

    public ClearTokenCallback(zzrk.b callback) {
        this.callback = callback;
    }

    @Override
    public void zzbj(Status status) {
        // This check only controls logging; the status is forwarded whatever it returns.
        if(zzrk.b.a(callback)) {
            Log.d("SearchAuth", "ClearTokenImpl success");
        }
        callback.zza(status);
    }
}
