package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzre;
import com.google.android.gms.internal.zzrf;

import java.util.List;

/**
 * Request that submits a list and group id through the SafetyNet client, with callback d.
 */
public final class SafeBrowsingListCall
    extends zzre.c {

    final zzre owner;
    final List items;
    final String groupId;

    public SafeBrowsingListCall(zzre owner, GoogleApiClient client, List items, String groupId) {
        super(client);
        this.owner = owner;
        this.items = items;
        this.groupId = groupId;
    }

    private void submitList(zzrf impl) {
        impl.zza(d, items, 1, groupId);
    }

    /**
     * The literal 1 is always passed with the list; it does not depend on any input.
     */
    @Override
    protected void zza(Api.zzb impl) {
        ((zzrf) impl).zza(d, items, 1, groupId);
    }
}
