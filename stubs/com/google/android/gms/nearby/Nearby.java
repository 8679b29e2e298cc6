// Stand-in for the Play services client library.
package com.google.android.gms.nearby;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.zzqk;

public final class Nearby {
    public static final Api.zzc<zzqk> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> CONNECTIONS_API = new Api<>("Nearby.CONNECTIONS_API", new com.galnotra.sdk.NearbyClientBuilder(), KEY);

    private Nearby() {}
}
