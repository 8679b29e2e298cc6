package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the Graph request helpers.
 */

import org.json.JSONObject;

public final class GraphCallbacks {

    /** The answer of a Graph request. */
    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(AccessTokenException exception);
    }

    /** The value, or the fallback when it is null. */
    public static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
