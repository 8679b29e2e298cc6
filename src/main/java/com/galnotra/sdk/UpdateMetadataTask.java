/*
 * Applies a MetadataChangeSet to owner.a. It gives the change set's zzsL() object the client's
 * Context, then sends that object in an UpdateMetadataRequest, with a zzab.b wrapping this task
 * for the reply.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;
import com.google.android.gms.drive.internal.zzab;
import com.google.android.gms.drive.internal.zzu;

public final class UpdateMetadataTask extends zzab.d {
  final zzab owner;
  final MetadataChangeSet changeSet;

  public UpdateMetadataTask(zzab owner, GoogleApiClient googleApiClient, MetadataChangeSet changeSet) {
    owner.super(googleApiClient, (byte)0);
    this.owner = owner;
    this.changeSet = changeSet;
  }

  private void runOn(zzu driveClient) {
    // Done before the request is built so the object passed on already has the client's Context
    // set.
    this.changeSet.zzsL().setContext(driveClient.getContext());
    driveClient.zzte().zza(new UpdateMetadataRequest(owner.a, this.changeSet.zzsL()), new zzab.b(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
