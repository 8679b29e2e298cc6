package com.facebook;

/*
 * Stand-in for the Facebook Android SDK (not available here): the screen where the player picks the Facebook account to log in with.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The account name typed is the Facebook user id handed back; Cancel or back cancels the login.
 */
public final class FacebookActivity extends Activity {

    public static final String EXTRA_USER_ID = "user_id";

    private EditText account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        account = new EditText(this);
        account.setHint("Facebook account");
        Button login = new Button(this);
        login.setText("Log in");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed name becomes the user id, while the Facebook SDK logs the player in
                // through Facebook itself.
                String id = account.getText().toString().trim();
                if (!TextUtils.isEmpty(id)) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, id));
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
        root.addView(account);
        root.addView(login);
        root.addView(cancel);
        setContentView(root);
    }

}
