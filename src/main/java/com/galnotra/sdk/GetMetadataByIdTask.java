/*
 * Fetches metadata for a resource named by a string id. The id is turned into a DriveId by
 * DriveId.zzcW and sent in a GetMetadataRequest, with a zzs.d wrapping this task for the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.GetMetadataRequest;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzu;

public final class GetMetadataByIdTask extends zzs.f {
  final zzs owner;
  final String resourceId;

  public GetMetadataByIdTask(zzs owner, GoogleApiClient googleApiClient, String resourceId) {
    super(googleApiClient);
    this.owner = owner;
    this.resourceId = resourceId;
  }

  private void runOn(zzu driveClient) {
    // The second GetMetadataRequest argument is fixed at false here, whereas GetMetadataTask takes
    // it from its showDeleted flag.
    driveClient.zzte().zza(new GetMetadataRequest(DriveId.zzcW(this.resourceId), false), new zzs.d(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
