// Stand-in for the Play services client library.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.*;

import java.util.Collections;
import java.util.List;

public class DailyTotalResult implements Result {
    private final Status status;
    private final DataSet data;

    public DailyTotalResult(Status status, DataSet data) { this.status = status; this.data = data; }
    public static DailyTotalResult zza(Status status, com.google.android.gms.fitness.data.DataType type) { return new DailyTotalResult(status, new DataSet(type)); }
    public DataSet getData() { return data; }
    @Override public Status getStatus() { return status; }
}
