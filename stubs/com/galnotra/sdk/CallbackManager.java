package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the router of activity results to the Facebook callbacks.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManager {

    /** Handles the result of one request code. */
    public interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, ResultHandler> handlers = new HashMap<Integer, ResultHandler>();

    private CallbackManager() {
    }

    public synchronized void register(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /** Hands an activity result to the handler of its request code; false when none is registered. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        ResultHandler handler;
        synchronized (this) {
            handler = handlers.get(requestCode);
        }
        return handler != null && handler.onActivityResult(resultCode, data);
    }

    /** The factory. */
    public static final class a {
        public static CallbackManager a() {
            return new CallbackManager();
        }
    }
}
