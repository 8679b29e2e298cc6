/*
 * Requests metadata for owner.a, passing showDeleted into the GetMetadataRequest. The reply is
 * routed through a zzab.b that wraps this task.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.GetMetadataRequest;
import com.google.android.gms.drive.internal.zzab;
import com.google.android.gms.drive.internal.zzu;

public final class GetMetadataTask extends zzab.d {
  final zzab owner;
  final boolean showDeleted;

  public GetMetadataTask(zzab owner, GoogleApiClient googleApiClient, boolean showDeleted) {
    // zzab.d is an inner class of zzab, so its constructor is called through owner; the extra byte
    // argument selects that overload.
    owner.super(googleApiClient, (byte)0);
    this.owner = owner;
    this.showDeleted = showDeleted;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new GetMetadataRequest(owner.a, showDeleted), new zzab.b(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
