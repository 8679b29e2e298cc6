// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import android.os.IInterface;

/** Location service. */
public interface zzi extends IInterface {
}
