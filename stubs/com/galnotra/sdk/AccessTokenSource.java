package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): where an access token came from.
 */

public enum AccessTokenSource {
    FACEBOOK_APPLICATION_WEB
}
