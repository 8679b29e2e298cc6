/*
 * Passes each Status received through zzd to the zzkl.c owner's zza, unchanged.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzkl;

public final class StatusCallbackAdapter extends zzkl.a {
    final zzkl.c owner;

    public StatusCallbackAdapter(zzkl.c owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void zzd(Status status) {
        owner.zza(status);
    }
}
