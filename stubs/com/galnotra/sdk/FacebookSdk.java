package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): SDK initialisation.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

import android.content.Context;

public final class FacebookSdk {

    private static Context context;

    /** Whether the SDK was initialised. */
    public static synchronized boolean a() {
        return context != null;
    }

    /** The application context the SDK was initialised with. */
    public static synchronized Context getContext() {
        return context;
    }

    /** Initialises the SDK with the application context. */
    public static synchronized void a(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
