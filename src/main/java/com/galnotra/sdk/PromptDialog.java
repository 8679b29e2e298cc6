package com.galnotra.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title and one button per choice; a button only calls its listener, so
 * the listener decides whether the dialog goes away.
 */
public final class PromptDialog extends BaseDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final ViewGroup buttonGroup;

    public PromptDialog(Context context) {
        super(context, R.style.Lilith_SDK_Common_Dialog);
        setContentView(R.layout.lilith_sdk_common_dialog);
        // Neither back nor a tap outside closes it; only a button's listener can.
        setCancelable(false);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.content);
        buttonGroup = (ViewGroup) findViewById(R.id.btn_group);
    }

    public PromptDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        // A null title hides the title row; an empty one keeps it shown.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Buttons appear in call order and share the row equally: width 0 with weight 1 each.
     */
    public PromptDialog addButton(CharSequence text, int backgroundRes, final PromptDialogListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(getContext().getResources().getColor(R.color.lilith_sdk_font_button));
        button.setBackgroundResource(backgroundRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the button without effect, so the dialog stays open.
                if (listener != null) {
                    listener.onClick(PromptDialog.this);
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        // Margins are in pixels, not dp.
        params.setMargins(8, 0, 8, 0);
        buttonGroup.addView(button, params);
        return this;
    }

    public interface PromptDialogListener {
        void onClick(PromptDialog dialog);
    }
}
