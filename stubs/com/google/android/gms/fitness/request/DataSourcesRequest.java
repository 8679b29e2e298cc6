// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzpf;

public class DataSourcesRequest {
    public final zzpf.b callback;

    public DataSourcesRequest() { callback = null; }
    public DataSourcesRequest(DataSourcesRequest request, zzpf.b callback) { this.callback = callback; }
}
