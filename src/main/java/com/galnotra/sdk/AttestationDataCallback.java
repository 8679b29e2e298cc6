/*
 * Adapts the zzra callback to a zzre.b callback: each zza(Status, AttestationData) call wraps both
 * values in one new zzre.a and passes it on.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzra;
import com.google.android.gms.internal.zzre;
import com.google.android.gms.safetynet.AttestationData;

public final class AttestationDataCallback extends zzra {

    /**
     * Set once in the constructor and receives every wrapped result.
     */
    final zzre.b callback;

    public AttestationDataCallback(zzre.b callback) {
        this.callback = callback;
    }

    @Override
    public void zza(Status status, AttestationData data) {
        callback.zza(new zzre.a(status, data));
    }
}
