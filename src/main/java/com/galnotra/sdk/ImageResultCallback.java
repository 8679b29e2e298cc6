/*
 * Wraps a zzqo callback for one image uri. Each result reaching zza is first passed through a call
 * to zzqq.a with the context and uri, then forwarded unchanged to the wrapped callback.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.zzqo;
import com.google.android.gms.internal.zzqq;

public final class ImageResultCallback extends zzqo.zza {
  final Context context;
  final Uri uri;
  final zzqo callback;
  public ImageResultCallback(Context context, Uri uri, zzqo callback) {
    super();
    this.context = context;
    this.uri = uri;
    this.callback = callback;
  }

  @Override
  public final void zza(int statusCode, Bundle statusResolution, int type, Intent viewerIntent) throws RemoteException {
    // If this throws, the wrapped callback never receives the result.
    zzqq.a(context, uri);
    callback.zza(statusCode, statusResolution, type, viewerIntent);
    return;
  }
}
