/*
 * Queued image load that, when run with a context and a zzqp cache, calls the static zzqq.a with a
 * zzqq.b wrapping this op, the uri, and a null final argument.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqp;
import com.google.android.gms.internal.zzqq;

public final class LoadCachedImageOp extends zzqq.a {
  final zzqq owner;
  final Uri uri;
  public LoadCachedImageOp(zzqq owner, GoogleApiClient client, Uri uri) {
    super(client);
    this.owner = owner;
    this.uri = uri;
  }

  @Override
  protected final void a(Context context, zzqp cache) {
    zzqq.a(context, cache, new zzqq.b(this), uri, null);
    return;
  }
}
