/*
 * Queued send that, once run with a zzqk client, passes itself, the endpoint id, the payload bytes
 * and a zzq to zzqk.zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.internal.zzql;

public final class SendPayloadOp extends zzql.c {
  final zzql owner;
  final String endpointId;
  /**
   * Held by reference until the op runs, so writes to the array before then change what is passed
   * on.
   */
  final byte[] payload;
  final zzq callback;
  public SendPayloadOp(zzql owner, GoogleApiClient client, String endpointId, byte[] payload, zzq callback) {
    super(client, (byte)0);
    this.owner = owner;
    this.endpointId = endpointId;
    this.payload = payload;
    this.callback = callback;
  }

  private void sendPayload(zzqk client) {
    client.zza(this, endpointId, payload, callback);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzqk client = (zzqk)anyClient;
    client.zza(this, endpointId, payload, callback);
    return;
  }
}
