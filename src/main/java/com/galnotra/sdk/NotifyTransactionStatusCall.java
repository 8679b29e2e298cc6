/*
 * Wallet.zzb request that, when run, hands the stored NotifyTransactionStatusRequest to zzse.zza
 * and then completes itself with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.NotifyTransactionStatusRequest;
import com.google.android.gms.wallet.Wallet;

public final class NotifyTransactionStatusCall
    extends Wallet.zzb {

    final zzsd owner;
    final NotifyTransactionStatusRequest request;

    public NotifyTransactionStatusCall(zzsd owner, GoogleApiClient client, NotifyTransactionStatusRequest request) {
        super(client);
        this.owner = owner;
        this.request = request;
    }

    private void notifyTransactionStatus(zzse service) {
        service.zza(this.request);
        zza(Status.zzagC);
    }

    /**
     * Casting to zzse throws ClassCastException for any other service type. The status is set only
     * after zzse.zza returns without throwing; if it throws, this line is never reached.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zza(this.request);
        zza(Status.zzagC);
    }
}
