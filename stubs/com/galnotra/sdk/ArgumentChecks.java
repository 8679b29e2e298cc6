package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): argument checks.
 */

public final class ArgumentChecks {

    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
