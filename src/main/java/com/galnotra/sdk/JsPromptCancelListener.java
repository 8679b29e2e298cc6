/*
 * Cancels the JsPromptResult when the prompt dialog itself is cancelled rather than answered, so
 * the page still gets a reply.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener implements DialogInterface.OnCancelListener {
    final JsPromptResult result;

    public JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
