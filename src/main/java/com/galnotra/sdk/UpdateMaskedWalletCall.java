package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.Wallet;

/**
 * Wallet request that passes two ids and an int to the service.
 */
public final class UpdateMaskedWalletCall
    extends Wallet.zzb {

    final zzsd owner;
    final String merchantId;
    final String transactionId;
    final int value;

    public UpdateMaskedWalletCall(zzsd owner, GoogleApiClient client, String merchantId, String transactionId, int value) {
        super(client);
        this.owner = owner;
        this.merchantId = merchantId;
        this.transactionId = transactionId;
        this.value = value;
    }

    private void updateMaskedWallet(zzse service) {
        service.zzf(this.merchantId, this.transactionId, this.value);
        this.zza(Status.zzagC);
    }

    /**
     * The status is set to success just after the call, so this result never carries a service
     * failure.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zzf(this.merchantId, this.transactionId, this.value);
        this.zza(Status.zzagC);
    }
}
