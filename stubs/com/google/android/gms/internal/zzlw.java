// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

/** Client of an API with no calls in this app. */
public class zzlw implements Api.zzb {
    public zzlw(Context context, Looper looper, zzf settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {}
}
