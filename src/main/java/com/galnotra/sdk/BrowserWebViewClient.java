/*
 * Drives the holder's loading bar, swipe spinner and error panel from web view page events. A load
 * start resets the bar to zero width and clears the error flag. An error sets the flag and shows
 * the panel. Page finish hides the bar and spinner but hides the panel only when no error was
 * flagged, so a finish arriving after an error keeps the panel visible.
 */
package com.galnotra.sdk;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
    final BrowserViewHolder owner;

    BrowserWebViewClient(BrowserViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.owner.progressView.setVisibility(View.GONE);
        this.owner.swipeRefresh.setRefreshing(false);
        if(!this.owner.errorShown) {
            this.owner.setErrorVisibility(View.GONE);
        }

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.owner.progressView.setVisibility(View.VISIBLE);
        // Reset to zero before the bar grows, so it does not keep the width left by the previous
        // load.
        this.owner.progressView.getLayoutParams().width = 0;
        this.owner.progressView.requestLayout();
        this.owner.errorShown = false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.owner.progressView.setVisibility(View.GONE);
        this.owner.swipeRefresh.setRefreshing(false);
        this.owner.errorShown = true;
        this.owner.setErrorVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only urls beginning with http, which includes https, are recorded for refresh and retry.
        // Other schemes leave the stored url unchanged, and the default WebViewClient answer is
        // returned either way.
        if(url.startsWith("http")) {
            this.owner.url = url;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
