/*
 * Handles the pull-to-refresh gesture for a BrowserViewHolder. It reloads the holder's stored url,
 * or stops the spinner at once when no url has been loaded yet.
 */
package com.galnotra.sdk;

import android.support.v4.widget.SwipeRefreshLayout;

final class BrowserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BrowserViewHolder owner;

    BrowserRefreshListener(BrowserViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        if(this.owner.url == null) {
            this.owner.swipeRefresh.setRefreshing(false);
        } else {
            this.owner.browserView.loadUrl(this.owner.url);
        }

    }
}
