/*
 * Clicking this dialog button cancels the JavaScript prompt's JsPromptResult, so the page gets no
 * entered text.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelClickListener implements DialogInterface.OnClickListener {
    final JsPromptResult result;

    public JsPromptCancelClickListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
