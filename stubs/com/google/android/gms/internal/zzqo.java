// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Panorama result callback. */
public interface zzqo extends IInterface {
    void zza(int statusCode, Bundle statusResolution, int type, Intent viewerIntent) throws RemoteException;

    abstract class zza extends Binder implements zzqo {
        @Override public IBinder asBinder() { return this; }
    }
}
