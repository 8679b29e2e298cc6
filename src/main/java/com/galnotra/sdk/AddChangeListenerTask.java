/*
 * Sends an AddEventListenerRequest through the connected Drive client with no listener callback
 * attached. A zzbu that wraps this task receives the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.AddEventListenerRequest;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class AddChangeListenerTask extends zzt.zza {
  final zzu client;
  final AddEventListenerRequest request;

  public AddChangeListenerTask(zzu client, GoogleApiClient googleApiClient, AddEventListenerRequest request) {
    super(googleApiClient);
    this.client = client;
    this.request = request;
  }

  private void runOn(zzu driveClient) {
    // Both middle arguments are null, unlike AddEventListenerTask, which passes its zzae in the
    // second slot.
    driveClient.zzte().zza(this.request, null, null, new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
