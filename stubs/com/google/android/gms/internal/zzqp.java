// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;

/** Panorama service. */
public interface zzqp extends IInterface {
    void zza(zzqo callback, Uri uri, Bundle options, boolean readGranted);
}
