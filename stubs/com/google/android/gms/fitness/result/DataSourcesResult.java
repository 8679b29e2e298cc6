// Stand-in for the Play services client library.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.*;

import java.util.Collections;
import java.util.List;

public class DataSourcesResult implements Result {
    private final Status status;
    private final List<DataSource> data;

    public DataSourcesResult(Status status, List<DataSource> data) { this.status = status; this.data = data; }
    public static DataSourcesResult zzR(Status status) { return new DataSourcesResult(status, Collections.<DataSource>emptyList()); }
    public List<DataSource> getData() { return data; }
    @Override public Status getStatus() { return status; }
}
