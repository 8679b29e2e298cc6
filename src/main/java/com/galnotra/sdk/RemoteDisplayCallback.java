/*
 * When the remote display ends, logs the event and calls zzlq.a on the owner. The reason code is
 * not used.
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzlq;
import com.google.android.gms.internal.zzlu;

public final class RemoteDisplayCallback extends zzlu.zza {
    final zzlq owner;

    public RemoteDisplayCallback(zzlq owner) {
        this.owner = owner;
    }

    @Override
    public final void zzbp(int reason) {
        zzlq.a().zzb("onRemoteDisplayEnded");
        zzlq.a(owner);
    }
}
