/*
 * Queued image load that, when run, calls zza on the zzqp cache directly with a zzqq.b wrapping
 * this op, the uri, null and false. LoadCachedImageOp goes through the static zzqq.a instead.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqp;
import com.google.android.gms.internal.zzqq;

public final class LoadImageOp extends zzqq.a {
  final zzqq owner;
  final Uri uri;
  public LoadImageOp(zzqq owner, GoogleApiClient client, Uri uri) {
    super(client);
    this.owner = owner;
    this.uri = uri;
  }

  @Override
  protected final void a(Context context, zzqp cache) {
    cache.zza(new zzqq.b(this), uri, null, false);
    return;
  }
}
