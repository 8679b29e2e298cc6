package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzre;
import com.google.android.gms.internal.zzrf;

import java.util.List;

/**
 * Request that submits the threat types and a URL through the SafetyNet client, with callback d.
 */
public final class SafeBrowsingListCall
    extends zzre.c {

    /**
     * Kept from the constructor; neither method reads it.
     */
    final zzre owner;
    final List threatTypes;
    final String url;

    public SafeBrowsingListCall(zzre owner, GoogleApiClient client, List threatTypes, String url) {
        super(client);
        this.owner = owner;
        this.threatTypes = threatTypes;
        this.url = url;
    }

    private void submitList(zzrf impl) {
        impl.zza(d, threatTypes, 1, url);
    }

    /**
     * Casting to zzrf throws ClassCastException for any other implementation type. The d argument
     * is a field inherited through zzre.c, and the constant 1 is passed as the third argument
     * exactly as written.
     */
    @Override
    protected void zza(Api.zzb impl) {
        ((zzrf) impl).zza(d, threatTypes, 1, url);
    }
}
