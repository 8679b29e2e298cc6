// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import android.os.IInterface;

/** Access to a connected location client's service. */
public interface zzp {
    void zzqI();
    IInterface zzqJ();
}
