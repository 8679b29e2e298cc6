/*
 * Queued advertising start that, once run with a zzqk client, passes itself, the advertising name,
 * the app metadata, the duration and a zzq to zzqk.zza. Unlike the other Nearby ops here, it
 * extends zzql.b rather than zzql.c.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.internal.zzql;
import com.google.android.gms.nearby.connection.AppMetadata;

public final class StartAdvertisingOp extends zzql.b {
  final zzql owner;
  final String advertisingName;
  final AppMetadata metadata;
  /**
   * Forwarded unchanged, with no range check done here.
   */
  final long durationMillis;
  final zzq callback;
  public StartAdvertisingOp(zzql owner, GoogleApiClient client, String advertisingName, AppMetadata metadata, long durationMillis, zzq callback) {
    super(client, (byte)0);
    this.owner = owner;
    this.advertisingName = advertisingName;
    this.metadata = metadata;
    this.durationMillis = durationMillis;
    this.callback = callback;
  }

  private void startAdvertising(zzqk client) {
    client.zza(this, advertisingName, metadata, durationMillis, callback);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzqk client = (zzqk)anyClient;
    client.zza(this, advertisingName, metadata, durationMillis, callback);
    return;
  }
}
