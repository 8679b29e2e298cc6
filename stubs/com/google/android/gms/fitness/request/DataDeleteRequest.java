// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzph;

public class DataDeleteRequest {
    public final zzph callback;

    public DataDeleteRequest() { callback = null; }
    public DataDeleteRequest(DataDeleteRequest request, zzph callback) { this.callback = callback; }
}
