package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the page like.
 * The like dialog is ready at once; it keeps the settings it is shown with; nothing is sent to
 * Facebook.
 */

import android.app.Activity;
import android.os.Bundle;

import com.facebook.share.widget.LikeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LikeHelper {

    public static final List<Bundle> shown = Collections.synchronizedList(new ArrayList<Bundle>());

    public interface Callback {
        void onComplete(LikeHelper helper, AccessTokenException error);
    }

    public static void like(String objectId, LikeView.e objectType, Callback callback) {
        callback.onComplete(new LikeHelper(), null);
    }

    public void show(Activity activity, Object fragment, Bundle params) {
        shown.add(params);
    }
}
