/*
 * Builds the zzlw client that the Google API framework uses for this API. It forwards the context,
 * looper, client settings and both connection callbacks unchanged to the zzlw constructor.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzlw;

public final class ConnectionFactory extends Api.zza {
  private static zzlw createClient(Context context, Looper looper, zzf clientSettings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    return new zzlw(context, looper, clientSettings, callbacks, listener);
  }

  @Override
  public final Api.zzb zza(Context context, Looper looper, zzf clientSettings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    // The override only adapts the framework's signature; construction itself happens in
    // createClient.
    return createClient(context, looper, clientSettings, callbacks, listener);
  }
}
