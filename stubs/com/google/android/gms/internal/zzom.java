// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.*;

/** Fitness service. */
public interface zzom extends IInterface {
    void zza(DailyTotalRequest request);
    void zza(DataDeleteRequest request);
    void zza(DataInsertRequest request);
    void zza(DataReadRequest request);
    void zza(DataUpdateRequest request);
}
