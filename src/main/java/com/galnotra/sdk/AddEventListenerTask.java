/*
 * Sends an AddEventListenerRequest together with a zzae callback to the Drive client once the
 * framework hands this task its connected client through zza. A zzbu that wraps this task receives
 * the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.AddEventListenerRequest;
import com.google.android.gms.drive.internal.zzae;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class AddEventListenerTask extends zzt.zza {
  final zzu client;
  final AddEventListenerRequest request;
  /**
   * Not null-checked here; it is passed unchanged as the second argument of the service call.
   */
  final zzae callback;

  public AddEventListenerTask(zzu client, GoogleApiClient googleApiClient, AddEventListenerRequest request, zzae callback) {
    super(googleApiClient);
    this.client = client;
    this.request = request;
    this.callback = callback;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(this.request, this.callback, null, new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    // The cast assumes the framework passes a zzu; any other Api.zzb throws ClassCastException.
    runOn((zzu)apiClient);
  }
}
