/*
 * Sends a SetResourceParentsRequest that pairs owner.a with the given parents list through the
 * Drive client. A zzbu around this task takes the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.SetResourceParentsRequest;
import com.google.android.gms.drive.internal.zzab;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

import java.util.List;

public final class SetResourceParentsTask extends zzt.zza {
  final zzab owner;
  /**
   * This raw List is stored by reference and read when the task runs, so changes made to it before
   * then are included.
   */
  final List parents;

  public SetResourceParentsTask(zzab owner, GoogleApiClient googleApiClient, List parents) {
    super(googleApiClient);
    this.owner = owner;
    this.parents = parents;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new SetResourceParentsRequest(owner.a, parents), new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
