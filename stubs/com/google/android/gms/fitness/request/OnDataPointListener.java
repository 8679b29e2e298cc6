// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

public interface OnDataPointListener {
    void onDataPoint(Object dataPoint);
}
