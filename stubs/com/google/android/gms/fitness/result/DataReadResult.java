// Stand-in for the Play services client library.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.*;

import java.util.Collections;
import java.util.List;

public class DataReadResult implements Result {
    private final Status status;
    private final List<DataSet> data;

    public DataReadResult(Status status, List<DataSet> data) { this.status = status; this.data = data; }
    /**
     * Ignores the request; the library gives an empty data set per requested type or source.
     */
    public static DataReadResult zza(Status status, com.google.android.gms.fitness.request.DataReadRequest request) { return new DataReadResult(status, Collections.<DataSet>emptyList()); }
    public List<DataSet> getData() { return data; }
    @Override public Status getStatus() { return status; }
}
