package com.galnotra.sdk;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BrowserViewHolder owner;

    RetryClickListener(BrowserViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE. Hides the error panel, then reloads the last url.
        this.owner.setErrorVisibility(8);
        this.owner.browserView.loadUrl(this.owner.url);
    }
}
