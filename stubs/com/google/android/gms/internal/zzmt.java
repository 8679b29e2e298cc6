// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** The system clock. */
public final class zzmt implements zzmq {
    private static final zzmt INSTANCE = new zzmt();

    public static zzmq zzsc() { return INSTANCE; }
    @Override public long currentTimeMillis() { return System.currentTimeMillis(); }
}
