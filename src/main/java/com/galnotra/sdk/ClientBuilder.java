/*
 * Acts as an Api.zza factory: zza builds a zzqc from the context, looper, settings and the two
 * connection listeners, and the options argument is not passed on.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzqc;

public final class ClientBuilder extends Api.zza {
  private static zzqc createClient(Context context, Looper looper, zzf settings, GoogleApiClient.ConnectionCallbacks connectionCallback, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // zzqc takes the listeners before the settings, unlike the order in zza.
    return new zzqc(context, looper, connectionCallback, connectionFailedListener, settings);
  }

  @Override
  public final Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallback, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return createClient(context, looper, settings, connectionCallback, connectionFailedListener);
  }
}
