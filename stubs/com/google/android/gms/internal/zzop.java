// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.*;

/** Fitness service. */
public interface zzop extends IInterface {
    void zza(DataSourcesRequest request);
    void zza(SensorRegistrationRequest request);
    void zza(SensorUnregistrationRequest request);
}
