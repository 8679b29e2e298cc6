// Stand-in for the Play services client library.
package com.google.android.gms.location.places;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.internal.zzk;

public final class Places {
    public static final Api.zzc<zze> GEO_DATA_KEY = new Api.zzc<>();
    public static final Api.zzc<zzk> PLACE_DETECTION_KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API", new Api.zza() {
        // Drops looper and callbacks, which the library passes to its client.
        @Override public Api.zzb zza(Context c, Looper l, zzf s, Object o, GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener fl) { return new zze(c); }
    }, GEO_DATA_KEY);
    public static final Api<Api.ApiOptions> PLACE_DETECTION_API = new Api<>("Places.PLACE_DETECTION_API", new Api.zza() {
        @Override public Api.zzb zza(Context c, Looper l, zzf s, Object o, GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener fl) { return new zzk(c); }
    }, PLACE_DETECTION_KEY);

    private Places() {}
}
