package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the page like.
 * There is no Facebook app here to show its dialogs, so they report that they cannot be shown.
 */

import android.app.Activity;
import android.os.Bundle;

import com.facebook.share.widget.LikeView;

public final class LikeHelper {

    public interface Callback {
        void onComplete(LikeHelper helper, AccessTokenException error);
    }

    public static void like(String objectId, LikeView.e objectType, Callback callback) {
        callback.onComplete(null, new AccessTokenException("Likes are not available"));
    }

    public void show(Activity activity, Object fragment, Bundle params) {
    }
}
