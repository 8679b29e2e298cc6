// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DailyTotalResult;

/** Daily total callback. */
public interface zzog {
    void zza(DailyTotalResult result);

    abstract class zza implements zzog {
    }
}
