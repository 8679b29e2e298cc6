// Stand-in for the Play services client library.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.zzl;

public final class LocationServices {
    public static final Api.zzc<zzl> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = new Api<>("LocationServices.API", new com.galnotra.sdk.LocationServicesClientBuilder(), KEY);

    private LocationServices() {}

    /** Settings call. */
    @SuppressWarnings("rawtypes")
    public abstract static class zza extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public zza(GoogleApiClient client) { super(KEY, client); }
        @Override protected Result zzc(Status status) { return new LocationSettingsResult(status); }
    }
}
