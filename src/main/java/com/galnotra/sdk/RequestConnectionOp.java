/*
 * Queued connection request that, once run with a zzqk client, passes itself, the endpoint id,
 * name, payload and both zzq objects to zzqk.zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.internal.zzql;

public final class RequestConnectionOp extends zzql.c {
  final zzql owner;
  final String endpointId;
  final String name;
  final byte[] payload;
  final zzq callback;
  /**
   * callback and listener share the type zzq, so the compiler will not catch them being swapped.
   * They are passed on in constructor order.
   */
  final zzq listener;
  public RequestConnectionOp(zzql owner, GoogleApiClient client, String endpointId, String name, byte[] payload, zzq callback, zzq listener) {
    super(client, (byte)0);
    this.owner = owner;
    this.endpointId = endpointId;
    this.name = name;
    this.payload = payload;
    this.callback = callback;
    this.listener = listener;
  }

  private void requestConnection(zzqk client) {
    client.zza(this, endpointId, name, payload, callback, listener);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzqk client = (zzqk)anyClient;
    client.zza(this, endpointId, name, payload, callback, listener);
    return;
  }
}
