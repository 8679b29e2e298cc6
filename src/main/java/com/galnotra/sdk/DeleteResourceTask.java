/*
 * Sends a DeleteResourceRequest for owner.a through the connected Drive client. A zzbu wrapping
 * this task takes the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.DeleteResourceRequest;
import com.google.android.gms.drive.internal.zzab;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class DeleteResourceTask extends zzt.zza {
  final zzab owner;

  public DeleteResourceTask(zzab owner, GoogleApiClient googleApiClient) {
    super(googleApiClient);
    this.owner = owner;
  }

  private void runOn(zzu driveClient) {
    // owner.a is read when the task runs rather than at construction, so the value current at that
    // moment is the one sent.
    driveClient.zzte().zza(new DeleteResourceRequest(owner.a), new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
