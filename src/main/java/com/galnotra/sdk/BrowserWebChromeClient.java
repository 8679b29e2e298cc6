/*
 * Mirrors page load progress and page titles from the web view onto the holder's progress bar,
 * title bar and error message.
 */
package com.galnotra.sdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserWebChromeClient extends WebChromeClient {
    final BrowserViewHolder owner;

    BrowserWebChromeClient(BrowserViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // Sizes the bar as a fraction of the browser width. For example, progress 40 on a
        // 1000-pixel view gives 1000 × 0.4 = 400 pixels.
        this.owner.progressView.getLayoutParams().width = (int) (this.owner.browserView.getWidth() * (progress / 100.0F));
        this.owner.progressView.requestLayout();
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        if(this.owner.errorShown || this.owner.title == null) {
            this.owner.titleView.setText(title);
        }

        if(this.owner.errorShown) {
            this.owner.errorMessage.setText(title);
        }

    }
}
