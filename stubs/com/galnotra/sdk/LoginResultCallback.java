package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the callback of a login or dialog.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

public interface LoginResultCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(AccessTokenException error);
}
