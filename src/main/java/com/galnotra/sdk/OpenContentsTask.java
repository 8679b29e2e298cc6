/*
 * Reopens existing contents. It builds an OpenContentsRequest from the contents' DriveId, a fixed
 * mode value and the request id taken from zzv.a, and handles the reply with a
 * ContentsResponseCallback that has no progress listener.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.OpenContentsRequest;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzu;
import com.google.android.gms.drive.internal.zzv;

public final class OpenContentsTask extends zzs.c {
  final zzv contents;

  public OpenContentsTask(zzv contents, GoogleApiClient googleApiClient) {
    super(googleApiClient);
    this.contents = contents;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new OpenContentsRequest(this.contents.getDriveId(), 536870912, zzv.a(this.contents).getRequestId()), new ContentsResponseCallback(this, null));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
