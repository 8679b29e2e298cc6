/*
 * Lists the parents of owner.a by sending a ListParentsRequest through the Drive client. The reply
 * goes to a zzab.a that wraps this task.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.ListParentsRequest;
import com.google.android.gms.drive.internal.zzab;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzu;

public final class ListParentsTask extends zzs.h {
  /**
   * Read only at run time to supply the resource id; the task keeps no other state.
   */
  final zzab owner;

  public ListParentsTask(zzab owner, GoogleApiClient googleApiClient) {
    super(googleApiClient);
    this.owner = owner;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new ListParentsRequest(owner.a), new zzab.a(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
