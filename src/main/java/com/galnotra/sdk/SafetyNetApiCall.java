/*
 * Abstract base for SafetyNet requests that ties each subclass to SafetyNet.zzUI and the given
 * GoogleApiClient, with the service typed as zzrf and the result as R.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.zzrf;
import com.google.android.gms.safetynet.SafetyNet;

public abstract class SafetyNetApiCall
    <R extends Result> extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl<R, zzrf> {

    public SafetyNetApiCall(GoogleApiClient googleApiClient) {
        super(SafetyNet.zzUI, googleApiClient);
    }
}
