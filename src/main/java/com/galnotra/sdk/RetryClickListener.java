package com.galnotra.sdk;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BrowserViewHolder owner;

    RetryClickListener(BrowserViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Hides the error panel, then reloads the last url.
        this.owner.setErrorVisibility(View.GONE);
        this.owner.browserView.loadUrl(this.owner.url);
    }
}
