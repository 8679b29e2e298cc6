/*
 * Sends a ready-made RemoveEventListenerRequest and its zzae callback to the Drive client when
 * this task runs. A zzbu wrapping the task receives the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.RemoveEventListenerRequest;
import com.google.android.gms.drive.internal.zzae;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class RemoveEventListenerTask extends zzt.zza {
  final zzu client;
  final RemoveEventListenerRequest request;
  final zzae callback;

  public RemoveEventListenerTask(zzu client, GoogleApiClient googleApiClient, RemoveEventListenerRequest request, zzae callback) {
    super(googleApiClient);
    this.client = client;
    this.request = request;
    this.callback = callback;
  }

  private void runOn(zzu driveClient) {
    // The argument order matches AddEventListenerTask: request, callback, null, then the reply
    // wrapper.
    driveClient.zzte().zza(this.request, this.callback, null, new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
