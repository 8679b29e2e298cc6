// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/** Location callback transports. */
public class zzk {
    /** Carries results to a LocationCallback on its looper. */
    public static class a {
        private final com.galnotra.sdk.LocationCallbackHandler handler;

        public a(LocationCallback callback, Looper looper) { handler = new com.galnotra.sdk.LocationCallbackHandler(this, looper == null ? Looper.myLooper() : looper, callback); }
        public void onLocationResult(LocationResult result) { Message.obtain(handler, 0, result).sendToTarget(); }
        public void onLocationAvailability(LocationAvailability availability) { Message.obtain(handler, 1, availability).sendToTarget(); }
    }
}
