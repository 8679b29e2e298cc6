/*
 * Wallet.zza request that sends a zzse service a request built by
 * IsReadyToPayRequest.zzIj().zzIk(), passing itself as the second argument. When the call fails,
 * zzc turns the failure Status into a BooleanResult whose value is false.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.Wallet;

public final class IsReadyToPayCall
    extends Wallet.zza {

    final zzsd owner;

    public IsReadyToPayCall(zzsd owner, GoogleApiClient client) {
        super(client);
        this.owner = owner;
    }

    private static BooleanResult statusResult(Status status) {
        return new BooleanResult(status, false);
    }

    private void checkReadyToPay(zzse service) {
        service.zza(IsReadyToPayRequest.zzIj().zzIk(), this);
    }

    /**
     * A fresh request with no caller-supplied options is built on each run. This call object goes
     * to zzse.zza along with it, so any reply is tied to this call.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zzse) service).zza(IsReadyToPayRequest.zzIj().zzIk(), this);
    }

    // Failure result: reports "not ready" with the given status.
    @Override
    protected Result zzc(Status status) {
        return new BooleanResult(status, false);
    }
}
