// Stand-in for the Play services client library.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.internal.zzl;

public final class ActivityRecognition {
    public static final Api.zzc<zzl> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = new Api<>("ActivityRecognition.API", new com.galnotra.sdk.ActivityRecognitionClientBuilder(), KEY);

    private ActivityRecognition() {}
}
