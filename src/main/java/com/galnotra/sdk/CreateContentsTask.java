/*
 * Asks the connected Drive client to create new contents in the given mode. A zzs.a wrapping this
 * task receives the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.CreateContentsRequest;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzu;

public final class CreateContentsTask extends zzs.c {
  final zzs owner;
  /**
   * Passed unchanged into CreateContentsRequest; no range check happens here.
   */
  final int requestMode;

  public CreateContentsTask(zzs owner, GoogleApiClient googleApiClient, int requestMode) {
    super(googleApiClient);
    this.owner = owner;
    this.requestMode = requestMode;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new CreateContentsRequest(requestMode), new zzs.a(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    this.runOn((zzu)apiClient);
  }
}
