// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzpc;

public class DataReadRequest {
    public final zzpc.a callback;

    public DataReadRequest() { callback = null; }
    public DataReadRequest(DataReadRequest request, zzpc.a callback) { this.callback = callback; }
}
