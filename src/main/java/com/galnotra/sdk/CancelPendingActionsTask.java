/*
 * Wraps a list of pending ids in a CancelPendingActionsRequest and sends it through the connected
 * Drive client. A zzbu around this task receives the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.CancelPendingActionsRequest;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

import java.util.List;

public final class CancelPendingActionsTask extends zzt.zza {
  final zzu client;
  /**
   * This raw List is stored by reference and read only when the task runs, so changes made to it
   * before then are what gets sent.
   */
  final List pendingIds;

  public CancelPendingActionsTask(zzu client, GoogleApiClient googleApiClient, List pendingIds) {
    super(googleApiClient);
    this.client = client;
    this.pendingIds = pendingIds;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new CancelPendingActionsRequest(this.pendingIds), new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
