package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the SDK's exception.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

public class AccessTokenException extends RuntimeException {

    public AccessTokenException(String message) {
        super(message);
    }

    public AccessTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
