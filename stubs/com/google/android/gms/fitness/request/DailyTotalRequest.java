// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzog;

public class DailyTotalRequest {
    public final zzog callback;
    public final DataType dataType;

    public DailyTotalRequest(zzog callback, DataType dataType) { this.callback = callback; this.dataType = dataType; }
}
