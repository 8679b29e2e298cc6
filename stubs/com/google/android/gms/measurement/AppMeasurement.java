// Stand-in for the Play services client library.
package com.google.android.gms.measurement;

import com.google.android.gms.measurement.internal.zzw;

public class AppMeasurement {
    private final zzw hub;

    public AppMeasurement(zzw hub) { this.hub = hub; }
}
