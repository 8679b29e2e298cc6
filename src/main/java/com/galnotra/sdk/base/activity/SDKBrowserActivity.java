package com.galnotra.sdk.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnotra.sdk.BrowserViewHolder;
import com.galnotra.sdk.R;
import com.galnotra.sdk.base.BaseActivity;

/**
 * The in-SDK browser: shows the page of extra_url under the title extra_title (the page's own
 * title when none is given). Back goes back in the page history first, then closes.
 */
public class SDKBrowserActivity extends BaseActivity implements View.OnClickListener {

    private BrowserViewHolder holder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lilith_sdk_browser);
        // The holder looks up its views in the whole window, so it has to come after
        // setContentView.
        holder = new BrowserViewHolder(getWindow().getDecorView());
        findViewById(R.id.ib_back).setOnClickListener(this);
        load(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent returns the request whose page is now showing.
        setIntent(intent);
        load(intent);
    }

    private void load(Intent intent) {
        if (intent != null) {
            holder.setTitle(intent.getStringExtra("extra_title"));
            holder.loadUrl(intent.getStringExtra("extra_url"));
        }
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the holder has no page history left to go back to.
        if (!holder.goBack()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Released before the base class tears down, while the window still exists.
        holder.destroy();
        super.onDestroy();
    }
}
