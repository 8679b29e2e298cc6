// Stand-in for the Play services client library.
package com.google.android.gms.cast.internal;

/** Request tracker callback. */
public interface zzo {
    void zza(long requestId, int statusCode, Object data);
    void zzy(long requestId);
}
