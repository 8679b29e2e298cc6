package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the result of a login.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

import com.facebook.AccessToken;

public final class LoginResultWrapper {

    private final AccessToken accessToken;

    public LoginResultWrapper(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
