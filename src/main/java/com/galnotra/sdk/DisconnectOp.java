/*
 * Queued disconnect request that, once run with a client, passes itself and endpointId to
 * zzqk.zzp.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.internal.zzql;

public final class DisconnectOp extends zzql.c {
  final zzql owner;
  final String endpointId;
  public DisconnectOp(zzql owner, GoogleApiClient client, String endpointId) {
    super(client, (byte)0);
    this.owner = owner;
    this.endpointId = endpointId;
  }

  private void disconnectFromEndpoint(zzqk client) {
    client.zzp(this, endpointId);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    // Throws ClassCastException if the framework supplies a client that is not a zzqk.
    zzqk client = (zzqk)anyClient;
    client.zzp(this, endpointId);
    return;
  }
}
