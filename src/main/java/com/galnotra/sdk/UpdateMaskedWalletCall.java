/*
 * Wallet.zzb request that, when run, passes two transaction ids and a request code to zzse.zzf and
 * then completes itself with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.Wallet;

public final class UpdateMaskedWalletCall
    extends Wallet.zzb {

    final zzsd owner;
    /**
     * The first argument to zzf, sent unchanged.
     */
    final String googleTransactionId;
    /**
     * The second argument to zzf, sent unchanged.
     */
    final String merchantTransactionId;
    /**
     * The third argument to zzf, sent unchanged.
     */
    final int requestCode;

    public UpdateMaskedWalletCall(zzsd owner, GoogleApiClient client, String googleTransactionId, String merchantTransactionId, int requestCode) {
        super(client);
        this.owner = owner;
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.requestCode = requestCode;
    }

    private void updateMaskedWallet(zzse service) {
        service.zzf(this.googleTransactionId, this.merchantTransactionId, this.requestCode);
        this.zza(Status.zzagC);
    }

    /**
     * Casting to zzse throws ClassCastException for any other service type. The three arguments go
     * to zzf in constructor order, and the status is set only after zzf returns without throwing.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zzf(this.googleTransactionId, this.merchantTransactionId, this.requestCode);
        this.zza(Status.zzagC);
    }
}
