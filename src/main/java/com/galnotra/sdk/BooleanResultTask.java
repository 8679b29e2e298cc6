/*
 * Runs a Drive call that yields a boolean. zza casts the client and calls zzte().zze with a
 * BooleanResultCallback, which later completes this task with the returned value.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class BooleanResultTask extends zzt {
  final zzs owner;

  public BooleanResultTask(zzs owner, GoogleApiClient googleApiClient) {
    super(googleApiClient);
    this.owner = owner;
  }

  /**
   * The flag is always false here, so a false value means nothing unless the status is checked as
   * well.
   */
  private static BooleanResult resultOf(Status status) {
    return new BooleanResult(status, false);
  }

  private void runOn(zzu driveClient) {
    // this is passed twice: once as the outer reference and once as the zzt that receives the
    // BooleanResult.
    driveClient.zzte().zze(new BooleanResultCallback(this, this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }

  @Override
  protected final Result zzc(Status status) {
    return resultOf(status);
  }
}
