/*
 * Wallet.zzb request that, when run against a connected service, passes the stored
 * FullWalletRequest and flags to zzse.zza. It then completes itself with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.Wallet;

public final class GetFullWalletCall
    extends Wallet.zzb {

    final zzsd owner;
    final FullWalletRequest request;
    /**
     * Passed to zzse.zza unchanged, alongside the request.
     */
    final int flags;

    public GetFullWalletCall(zzsd owner, GoogleApiClient client, FullWalletRequest request, int flags) {
        super(client);
        this.owner = owner;
        this.request = request;
        this.flags = flags;
    }

    private void getFullWallet(zzse service) {
        service.zza(this.request, this.flags);
        this.zza(Status.zzagC);
    }

    /**
     * Casting to zzse throws ClassCastException for any other service type. The result is set with
     * Status.zzagC as soon as zzse.zza returns, so it does not depend on any later reply from the
     * service.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zza(this.request, this.flags);
        this.zza(Status.zzagC);
    }
}
