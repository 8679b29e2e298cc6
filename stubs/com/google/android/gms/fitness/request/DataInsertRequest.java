// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.zzph;

public class DataInsertRequest {
    public final DataSet dataSet;
    public final zzph callback;
    public final boolean skipSync;

    public DataInsertRequest(DataSet dataSet, zzph callback, boolean skipSync) { this.dataSet = dataSet; this.callback = callback; this.skipSync = skipSync; }
}
