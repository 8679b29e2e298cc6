package com.galnotra.sdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Progress dialog with a spinning ring and a message, shown while a request runs.
 */
public final class LoadingDialog extends BaseDialog {

    /**
     * Shown only after setMessage; no call here hides it again.
     */
    private final TextView messageView;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    /**
     * @param backPressEnabled whether back on the dialog is handed to the owning activity
     */
    public LoadingDialog(Context context, boolean backPressEnabled) {
        super(context, R.style.Lilith_SDK_Common_Dialog);
        setContentView(R.layout.lilith_sdk_dialog_loading);
        // A tap outside never dismisses the dialog; back is decided by the flag below.
        setCanceledOnTouchOutside(false);
        setBackPressEnabled(backPressEnabled);
        messageView = (TextView) findViewById(R.id.text);
    }

    public LoadingDialog setMessage(int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }
}
