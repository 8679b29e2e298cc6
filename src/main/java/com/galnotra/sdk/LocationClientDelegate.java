/*
 * Adapts a zzb to the zzp interface: zzqI calls the static zzb.a on the wrapped object, and zzqJ
 * returns the wrapped object's own zzqJ result.
 */
package com.galnotra.sdk;

import android.os.IInterface;

import com.google.android.gms.location.internal.zzb;
import com.google.android.gms.location.internal.zzi;
import com.google.android.gms.location.internal.zzp;

public final class LocationClientDelegate implements zzp {
    final zzb client;

    public LocationClientDelegate(zzb client) {
        this.client = client;
    }

    private zzi getClient() {
        return this.client.zzqJ();
    }

    @Override
    public final void zzqI() {
        zzb.a(this.client);
    }

    @Override
    public final IInterface zzqJ() {
        return this.client.zzqJ();
    }
}
