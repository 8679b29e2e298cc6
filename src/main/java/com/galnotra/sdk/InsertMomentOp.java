/*
 * Queued request that, once run with a client, passes itself and the moment to zze.zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqy;
import com.google.android.gms.plus.internal.zze;
import com.google.android.gms.plus.model.moments.Moment;

public final class InsertMomentOp extends zzqy.c {
  final zzqy owner;
  final Moment moment;
  public InsertMomentOp(zzqy owner, GoogleApiClient client, Moment moment) {
    super(client, (byte)0);
    this.owner = owner;
    this.moment = moment;
  }

  private void insertMoment(zze plusClient) {
    plusClient.zza(this, moment);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    // The cast throws ClassCastException if the client is not a zze. The moment is handed on as
    // given, with no check here.
    zze plusClient = (zze)anyClient;
    plusClient.zza(this, moment);
    return;
  }
}
