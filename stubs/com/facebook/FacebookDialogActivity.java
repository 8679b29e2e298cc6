package com.facebook;

/*
 * Stand-in for the Facebook Android SDK (not available here): the app invite and game request
 * dialogs, where the player picks the friends to send to.
 * Written from the calls in com.galnotra.sdk; nothing is sent to Facebook.
 */

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows what is sent (extra message); Send hands back the friends' ids typed, comma separated, as
 * the list extra recipients; Cancel or back cancels.
 */
public final class FacebookDialogActivity extends Activity {

    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_RECIPIENTS = "recipients";

    private EditText friends;

    /** The friends picked, or null when the dialog was cancelled. */
    public static ArrayList<String> recipients(int resultCode, Intent data) {
        return resultCode == RESULT_OK && data != null ? data.getStringArrayListExtra(EXTRA_RECIPIENTS) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        friends = new EditText(this);
        friends.setHint("Friends' Facebook ids, comma separated");
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ids = new ArrayList<String>();
                // Friends' ids are typed here and nothing is sent, while the Facebook SDK's
                // dialogs let the player pick friends on Facebook.
                for (String id : friends.getText().toString().split(",")) {
                    if (id.trim().length() > 0) {
                        ids.add(id.trim());
                    }
                }
                if (!ids.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RECIPIENTS, ids));
                    finish();
                }
            }
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(message);
        root.addView(friends);
        root.addView(send);
        root.addView(cancel);
        setContentView(root);
    }
}
