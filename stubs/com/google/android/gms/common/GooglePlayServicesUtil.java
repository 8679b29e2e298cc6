// Stand-in for the Play services client library.
package com.google.android.gms.common;

import android.content.Context;

/** The stand-in's services run in this app's own process, so only this app's uid is the services' uid. */
public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {}
    public static boolean zzf(Context context, int uid) { return uid == android.os.Process.myUid(); }
}
