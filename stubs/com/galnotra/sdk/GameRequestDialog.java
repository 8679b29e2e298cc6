package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the game request dialog.
 * There is no Facebook app here to show its dialogs, so they report that they cannot be shown.
 */

import android.app.Activity;

import com.facebook.share.model.GameRequestContent;

public final class GameRequestDialog {

    private LoginResultCallback callback;

    public GameRequestDialog(Activity activity) {
    }

    /** Whether the dialog can be shown. */
    public static boolean e() {
        return false;
    }

    public void a(CallbackManager callbackManager, LoginResultCallback callback) {
        this.callback = callback;
    }

    public void b(GameRequestContent content) {
        if (callback != null) {
            callback.onError(new AccessTokenException("Game requests are not available"));
        }
    }
}
