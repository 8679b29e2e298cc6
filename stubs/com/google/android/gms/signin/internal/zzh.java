// Stand-in for the Play services client library.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzro;

/** Account sign-in client. */
public class zzh implements Api.zzb {
    private final boolean auto;
    private final zzro options;

    public zzh(Context context, Looper looper, boolean auto, zzf settings, zzro options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) { this.auto = auto; this.options = options; }
    public boolean isAuto() { return auto; }
    public zzro getOptions() { return options; }
}
