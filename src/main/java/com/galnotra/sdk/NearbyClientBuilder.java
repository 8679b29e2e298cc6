/*
 * Acts as the Api.zza factory for zzqk. Each zza call builds a new zzqk from the context, looper,
 * settings and the two connection listeners, and the options object is not passed on.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzqk;

public final class NearbyClientBuilder extends Api.zza {
  private static zzqk createClient(Context context, Looper looper, zzf settings, GoogleApiClient.ConnectionCallbacks connectionCallback, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // Here the settings come before the listeners, matching the order in zza.
    return new zzqk(context, looper, settings, connectionCallback, connectionFailedListener);
  }

  @Override
  public final Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallback, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return createClient(context, looper, settings, connectionCallback, connectionFailedListener);
  }
}
