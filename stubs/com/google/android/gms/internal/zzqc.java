// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

/** Client of an API with no calls in this app. */
public class zzqc implements Api.zzb {
    public zzqc(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, zzf settings) {}
}
