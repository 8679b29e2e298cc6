// Stand-in for the Play services client library.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.zzrf;

public final class SafetyNet {
    public static final Api.zzc<zzrf> zzUI = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("SafetyNet.API", zzUI, zzrf::new);

    private SafetyNet() {}
}
