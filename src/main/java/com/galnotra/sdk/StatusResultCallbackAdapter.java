/*
 * Relays each Status given to zzd to the zzkl.d owner's zza without inspecting it.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzkl;

public final class StatusResultCallbackAdapter extends zzkl.a {
    final zzkl.d owner;

    public StatusResultCallbackAdapter(zzkl.d owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void zzd(Status status) {
        owner.zza(status);
    }
}
