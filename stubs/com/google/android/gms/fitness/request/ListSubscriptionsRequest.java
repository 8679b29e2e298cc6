// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzpe;

public class ListSubscriptionsRequest {
    public final DataType dataType;
    public final zzpe.a callback;

    public ListSubscriptionsRequest(DataType dataType, zzpe.a callback) { this.dataType = dataType; this.callback = callback; }
}
