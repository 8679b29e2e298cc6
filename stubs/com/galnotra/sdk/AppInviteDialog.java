package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the app invite dialog.
 * It opens the stand-in's friend picker (com.facebook.FacebookDialogActivity) for a result; the
 * result (didComplete = the number invited) reaches the callback through the CallbackManager;
 * nothing is sent to Facebook.
 */

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookDialogActivity;
import com.facebook.share.model.AppInviteContent;

import java.util.ArrayList;

public final class AppInviteDialog {

    public static final int REQUEST_CODE = 64214;

    private final Activity activity;

    public AppInviteDialog(Activity activity) {
        this.activity = activity;
    }

    /** Whether the dialog can be shown. */
    public static boolean e() {
        return true;
    }

    public void a(CallbackManager callbackManager, final LoginResultCallback callback) {
        callbackManager.register(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                ArrayList<String> ids = FacebookDialogActivity.recipients(resultCode, data);
                if (ids != null) {
                    Bundle result = new Bundle();
                    result.putInt("didComplete", ids.size());
                    callback.onSuccess(new AppInviteHelper.Result(result));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    public void b(AppInviteContent content) {
        activity.startActivityForResult(new Intent(activity, FacebookDialogActivity.class)
                .putExtra(FacebookDialogActivity.EXTRA_MESSAGE, content.appLink + " " + content.previewImageUrl),
                REQUEST_CODE);
    }
}
