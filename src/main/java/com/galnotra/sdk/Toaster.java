package com.galnotra.sdk;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices of the SDK screens; the text sits on the SDK's toast background.
 */
public final class Toaster {

    private Toaster() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // A text toast can return null from getView on newer Android versions; the background is
        // then skipped and the platform's toast shows.
        if (toast.getView() != null) {
            toast.getView().setBackgroundResource(R.drawable.lilith_sdk_common_toast_bg);
        }
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        // resId must be a string resource; getText throws Resources.NotFoundException otherwise.
        return makeText(context, context.getText(resId), duration);
    }
}
