package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzre;
import com.google.android.gms.internal.zzrf;

/**
 * zzre.b request that, when run, casts the implementation to zzrf and calls zza with the inherited
 * field c and the stored nonce.
 */
public final class SafetyNetAttestBytesCall
    extends zzre.b {

    final zzre owner;
    /**
     * The byte array is kept by reference, so changes the caller makes before the call runs are
     * sent too.
     */
    final byte[] nonce;

    public SafetyNetAttestBytesCall(zzre owner, GoogleApiClient client, byte[] nonce) {
        super(client);
        this.owner = owner;
        this.nonce = nonce;
    }

    private void submitBytes(zzrf impl) {
        impl.zza(c, nonce);
    }

    @Override
    protected void zza(Api.zzb impl) {
        ((zzrf) impl).zza(c, nonce);
    }
}
