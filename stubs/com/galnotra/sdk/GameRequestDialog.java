package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the game request dialog.
 * It opens the stand-in's friend picker (com.facebook.FacebookDialogActivity) for a result; the
 * result reaches the callback through the CallbackManager; nothing is sent to Facebook.
 */

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookDialogActivity;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;

public final class GameRequestDialog {

    public static final int REQUEST_CODE = 64213;

    private final Activity activity;

    public GameRequestDialog(Activity activity) {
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
                    callback.onSuccess(new GameRequestHelper.Result(ids));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    public void b(GameRequestContent content) {
        activity.startActivityForResult(new Intent(activity, FacebookDialogActivity.class)
                .putExtra(FacebookDialogActivity.EXTRA_MESSAGE, content.title + ": " + content.message + " " + content.data),
                REQUEST_CODE);
    }
}
