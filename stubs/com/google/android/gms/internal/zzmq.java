// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Clock. */
public interface zzmq {
    long currentTimeMillis();
}
