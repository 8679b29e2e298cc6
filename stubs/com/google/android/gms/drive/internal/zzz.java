// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

/** Drive log. */
public final class zzz {
    private zzz() {}
    public static void zzy(String tag, String message) { android.util.Log.d(tag, message); }
}
