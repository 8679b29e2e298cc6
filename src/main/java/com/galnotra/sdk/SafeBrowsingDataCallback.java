/*
 * Adapts the zzra callback to a zzre.c callback: each zza(Status, SafeBrowsingData) call wraps
 * both values in one new zzre.d and passes it on.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzra;
import com.google.android.gms.internal.zzre;
import com.google.android.gms.safetynet.SafeBrowsingData;

public final class SafeBrowsingDataCallback extends zzra {

    /**
     * Set once in the constructor and receives every wrapped result.
     */
    final zzre.c callback;

    public SafeBrowsingDataCallback(zzre.c callback) {
        this.callback = callback;
    }

    @Override
    public void zza(Status status, SafeBrowsingData data) {
        callback.zza(new zzre.d(status, data));
    }
}
