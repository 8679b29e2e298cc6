/*
 * Confirms the JsResult when the bound button is clicked, which gives the page's alert or confirm
 * dialog a positive answer.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmClickListener implements DialogInterface.OnClickListener {
    final JsResult result;

    public JsResultConfirmClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
