package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the Graph request helpers.
 * There is no Facebook app here to show its dialogs, so they report that they cannot be shown.
 */

public final class GraphCallbacks {

    /** The value, or the fallback when it is null. */
    public static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
