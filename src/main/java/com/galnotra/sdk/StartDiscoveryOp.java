/*
 * Queued discovery start that, once run with a zzqk client, passes itself, the service id, the
 * duration and a zzq to zzqk.zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.internal.zzql;

public final class StartDiscoveryOp extends zzql.c {
  final zzql owner;
  final String serviceId;
  final long durationMillis;
  final zzq callback;
  public StartDiscoveryOp(zzql owner, GoogleApiClient client, String serviceId, long durationMillis, zzq callback) {
    super(client, (byte)0);
    this.owner = owner;
    this.serviceId = serviceId;
    this.durationMillis = durationMillis;
    this.callback = callback;
  }

  private void startDiscovery(zzqk client) {
    client.zza(this, serviceId, durationMillis, callback);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzqk client = (zzqk)anyClient;
    // This call has the same argument count as the send call. The long duration, not a byte array,
    // selects this zza overload.
    client.zza(this, serviceId, durationMillis, callback);
    return;
  }
}
