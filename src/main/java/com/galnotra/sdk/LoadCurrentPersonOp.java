/*
 * Queued request that, once run with a client, casts it to zze and passes itself to zzo. It
 * carries no data besides its owner.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqy;
import com.google.android.gms.plus.internal.zze;

public final class LoadCurrentPersonOp extends zzqy.a {
  final zzqy owner;
  public LoadCurrentPersonOp(zzqy owner, GoogleApiClient client) {
    super(client, (byte)0);
    this.owner = owner;
  }

  private void loadCurrentPerson(zze plusClient) {
    plusClient.zzo(this);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    // A client of another type makes this cast throw ClassCastException.
    zze plusClient = (zze)anyClient;
    plusClient.zzo(this);
    return;
  }
}
