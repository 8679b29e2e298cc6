/*
 * Cancels the JsResult when the dialog is cancelled without a button press, so the page's
 * JavaScript dialog still gets an answer.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    final JsResult result;

    public JsResultCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
