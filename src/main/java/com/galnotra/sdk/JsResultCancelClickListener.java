/*
 * Cancels the JsResult when the bound dialog button is clicked, which answers the page's alert or
 * confirm dialog negatively.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelClickListener implements DialogInterface.OnClickListener {
    final JsResult result;

    public JsResultCancelClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
