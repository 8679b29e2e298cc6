package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the share dialog.
 * It keeps the contents it is asked to show, in order; nothing is posted to Facebook.
 */

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareDialogHelper {

    public static final List<Object> shown = Collections.synchronizedList(new ArrayList<Object>());

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class || contentType == SharePhotoContent.class;
    }

    public static void show(Activity activity, ShareLinkContent content) {
        shown.add(content);
    }

    public static void showPhotoContent(Activity activity, SharePhotoContent content) {
        shown.add(content);
    }
}
