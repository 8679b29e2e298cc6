/*
 * Wallet.zzb request that, when run, passes the stored mode to zzse.zzln and then completes itself
 * with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.Wallet;

public final class SetWalletModeCall
    extends Wallet.zzb {

    final zzsd owner;
    /**
     * Passed unchanged to zzln; it is not checked here.
     */
    final int mode;

    public SetWalletModeCall(zzsd owner, GoogleApiClient client, int mode) {
        super(client);
        this.owner = owner;
        this.mode = mode;
    }

    private void setMode(zzse service) {
        service.zzln(this.mode);
        zza(Status.zzagC);
    }

    /**
     * Casting to zzse throws ClassCastException for any other service type. The status is set only
     * after zzln returns without throwing.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zzln(this.mode);
        zza(Status.zzagC);
    }
}
