// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.*;

/** Fitness service. */
public interface zzoq extends IInterface {
    void zza(SessionInsertRequest request);
    void zza(SessionReadRequest request);
    void zza(SessionRegistrationRequest request);
    void zza(SessionStartRequest request);
    void zza(SessionStopRequest request);
    void zza(SessionUnregistrationRequest request);
}
