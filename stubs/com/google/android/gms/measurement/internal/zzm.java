// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** Measurement service. */
public interface zzm extends IInterface {
    void zzb(AppMetadata app) throws RemoteException;
}
