/*
 * Makes a Drive call that takes only a reply wrapper: zzte().zza receives a zzbu around this task
 * and no request object. The connected client arrives through zza and is cast to zzu before the
 * call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class ResultCallbackTask extends zzt.zza {
  final zzs owner;

  public ResultCallbackTask(zzs owner, GoogleApiClient googleApiClient) {
    super(googleApiClient);
    this.owner = owner;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
