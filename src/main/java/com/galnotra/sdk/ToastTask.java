/*
 * Runnable that shows a short toast through Toaster; ViewUtils.showToastForCode posts it to a
 * Handler on the main looper.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.widget.Toast;

final class ToastTask implements Runnable {

    ToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    final Context context;

    final String message;

    @Override
    public final void run() {
        Toaster.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
