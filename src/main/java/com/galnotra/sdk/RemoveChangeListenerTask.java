/*
 * Removes a listener for one event type on a DriveId by sending a RemoveEventListenerRequest with
 * no callback. A zzbu around this task receives the outcome.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.RemoveEventListenerRequest;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class RemoveChangeListenerTask extends zzt.zza {
  final zzu client;
  final DriveId driveId;
  final int eventType;

  public RemoveChangeListenerTask(zzu client, GoogleApiClient googleApiClient, DriveId driveId, int eventType) {
    super(googleApiClient);
    this.client = client;
    this.driveId = driveId;
    this.eventType = eventType;
  }

  private void runOn(zzu driveClient) {
    // The request is built at run time from driveId and eventType, and null fills both callback
    // slots, matching AddChangeListenerTask.
    driveClient.zzte().zza(new RemoveEventListenerRequest(this.driveId, this.eventType), null, null, new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
