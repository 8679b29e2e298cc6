/*
 * Wallet.zzb request that, when run, hands the stored MaskedWalletRequest and flags to zzse.zza.
 * It then completes itself with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.Wallet;

public final class GetMaskedWalletCall
    extends Wallet.zzb {

    final zzsd owner;
    final MaskedWalletRequest request;
    /**
     * Sent unchanged as the second argument of zzse.zza.
     */
    final int flags;

    public GetMaskedWalletCall(zzsd owner, GoogleApiClient client, MaskedWalletRequest request, int flags) {
        super(client);
        this.owner = owner;
        this.request = request;
        this.flags = flags;
    }

    private void getMaskedWallet(zzse service) {
        service.zza(this.request, this.flags);
        this.zza(Status.zzagC);
    }

    /**
     * Casting to zzse throws ClassCastException for any other service type. Status.zzagC is set
     * right after zzse.zza returns, so that status is what the pending result reports.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zza(this.request, this.flags);
        this.zza(Status.zzagC);
    }
}
