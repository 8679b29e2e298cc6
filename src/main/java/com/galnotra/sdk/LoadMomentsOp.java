package com.galnotra.sdk;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqy;
import com.google.android.gms.plus.internal.zze;

/**
 * Queued moments load, filtered by type, account name, uri, description and id.
 */
public final class LoadMomentsOp extends zzqy.a {
  final zzqy owner;
  final int type;
  final String accountName;
  final Uri uri;
  final String description;
  final String id;
  public LoadMomentsOp(zzqy owner, GoogleApiClient client, int type, String accountName, Uri uri, String description, String id) {
    super(client, (byte)0);
    this.owner = owner;
    this.type = type;
    this.accountName = accountName;
    this.uri = uri;
    this.description = description;
    this.id = id;
  }

  private void loadMoments(zze plusClient) {
    plusClient.zza(this, type, accountName, uri, description, id);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zze plusClient = (zze)anyClient;
    // Arguments are passed in constructor order; zze.zza is overloaded, so changing their types
    // can pick a different overload.
    plusClient.zza(this, type, accountName, uri, description, id);
    return;
  }
}
