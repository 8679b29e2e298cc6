// Stand-in for the Play services client library.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

/** Preconditions. */
public final class zzx {
    private zzx() {}
    public static <T> T zzz(T value) { if (value == null) throw new NullPointerException("null reference"); return value; }
    public static String zzcM(String value) { if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null"); return value; }
    public static void zzac(boolean expression) { if (!expression) throw new IllegalArgumentException(); }
}
