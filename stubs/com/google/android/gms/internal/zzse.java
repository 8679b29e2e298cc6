// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.NotifyTransactionStatusRequest;

/**
 * Wallet client. The stand-in holds no payment method, so it is never ready to pay and hands back
 * no wallet; modes are kept.
 */
public class zzse implements Api.zzb {
    public static final Api.zzc<zzse> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Wallet.API", KEY, zzse::new);
    private int walletMode;
    private int transactionMode;

    public zzse(Context context) {}

    public void zza(FullWalletRequest request, int flags) {}
    public void zza(MaskedWalletRequest request, int flags) {}
    public void zza(IsReadyToPayRequest request, zza.zzb<BooleanResult> result) { result.zzs(new BooleanResult(Status.zzagC, false)); }
    public void zza(NotifyTransactionStatusRequest request) {}
    public void zzln(int mode) { walletMode = mode; }
    public void zzlo(int mode) { transactionMode = mode; }
    public void zzf(String googleTransactionId, String merchantTransactionId, int requestCode) {}
    public int getWalletMode() { return walletMode; }
    public int getTransactionMode() { return transactionMode; }
}
