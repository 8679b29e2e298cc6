// Stand-in for the Play services client library.
package com.google.android.gms.common.internal;

import android.os.IInterface;

/** Cancel token of a pending load. */
public interface zzq extends IInterface {
}
