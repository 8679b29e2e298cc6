/*
 * Queued revoke that, once run with a zze client, calls zzfG with the account name and then
 * completes itself with Status.zzagC.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzqy;
import com.google.android.gms.plus.internal.zze;

public final class RevokeAccessOp extends zzqy.b {
  final zzqy owner;
  final String accountName;
  public RevokeAccessOp(zzqy owner, GoogleApiClient client, String accountName) {
    super(client, (byte)0);
    this.owner = owner;
    this.accountName = accountName;
  }

  private void revokeAccess(zze plusClient) {
    plusClient.zzfG(accountName);
    zza(Status.zzagC);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zze plusClient = (zze)anyClient;
    plusClient.zzfG(accountName);
    // Set right after zzfG returns, without waiting on anything else. If zzfG throws, this line is
    // not reached.
    zza(Status.zzagC);
    return;
  }
}
