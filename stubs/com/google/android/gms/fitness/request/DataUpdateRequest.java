// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzph;

public class DataUpdateRequest {
    public final zzph callback;

    public DataUpdateRequest() { callback = null; }
    public DataUpdateRequest(DataUpdateRequest request, zzph callback) { this.callback = callback; }
}
