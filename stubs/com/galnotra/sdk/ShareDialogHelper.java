package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the share dialog.
 * There is no Facebook app here to show its dialogs, so they report that they cannot be shown.
 */

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

public final class ShareDialogHelper {

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public static void show(Activity activity, ShareLinkContent content) {
    }

    public static void showPhotoContent(Activity activity, SharePhotoContent content) {
    }
}
