/*
 * Registers a new owner.a instance with the Drive client through zzte().zzd once this task
 * receives its connected client.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.zzaa;
import com.google.android.gms.drive.internal.zzu;

public final class ListenerTask extends zzaa.c {
  final zzaa owner;

  public ListenerTask(zzaa owner, GoogleApiClient googleApiClient) {
    // This is an inner-class superclass constructor call, so a null owner throws
    // NullPointerException.
    owner.super(googleApiClient);
    this.owner = owner;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zzd(owner.new a(this, (byte)0));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
