package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the app invite dialog.
 * There is no Facebook app here to show its dialogs, so they report that they cannot be shown.
 */

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public final class AppInviteDialog {

    private LoginResultCallback callback;

    public AppInviteDialog(Activity activity) {
    }

    /** Whether the dialog can be shown. */
    public static boolean e() {
        return false;
    }

    public void a(CallbackManager callbackManager, LoginResultCallback callback) {
        this.callback = callback;
    }

    public void b(AppInviteContent content) {
        if (callback != null) {
            callback.onError(new AccessTokenException("App invites are not available"));
        }
    }
}
