/*
 * Confirms the JavaScript prompt with the EditText's text. The text is read at click time, not
 * when the listener is built, so any edits made before the click are what the page receives.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptConfirmClickListener implements DialogInterface.OnClickListener {
    final JsPromptResult result;
    final EditText input;

    public JsPromptConfirmClickListener(JsPromptResult result, EditText input) {
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm(input.getText().toString());
    }
}
