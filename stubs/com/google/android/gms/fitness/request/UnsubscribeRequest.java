// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzph;

public class UnsubscribeRequest {
    public final DataType dataType;
    public final DataSource dataSource;
    public final zzph callback;

    public UnsubscribeRequest(DataType dataType, DataSource dataSource, zzph callback) { this.dataType = dataType; this.dataSource = dataSource; this.callback = callback; }
}
