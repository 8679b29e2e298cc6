/*
 * Queued request that holds only its owner and, once run with a zze client, passes itself to zzq.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqv;
import com.google.android.gms.plus.internal.zze;

public final class LoadPeopleOp extends zzqv.a {
  final zzqv owner;
  public LoadPeopleOp(zzqv owner, GoogleApiClient client) {
    super(client, (byte)0);
    this.owner = owner;
  }

  private void loadPeople(zze plusClient) {
    plusClient.zzq(this);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    // ClassCastException results if the client is not a zze.
    zze plusClient = (zze)anyClient;
    plusClient.zzq(this);
    return;
  }
}
