/*
 * Forwards progress, icon, title and touch-icon events from a web view to an optional
 * WebChromeClient set through setDelegate, after running the default handling. With no delegate
 * set, each event gets the default handling only. Each call reads the field again, so a delegate
 * swapped at any time takes effect from the next event.
 */
package com.galnotra.sdk;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ChromeClientDelegate extends WebChromeClient {
    /**
     * May be null. Every forwarding method checks it before use.
     */
    private WebChromeClient delegate;

    private WebChromeClient getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if(this.getDelegate() != null) {
            this.getDelegate().onProgressChanged(view, progress);
        }

    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if(this.getDelegate() != null) {
            this.getDelegate().onReceivedIcon(view, icon);
        }

    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(this.getDelegate() != null) {
            this.getDelegate().onReceivedTitle(view, title);
        }

    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
        if(this.getDelegate() != null) {
            this.getDelegate().onReceivedTouchIconUrl(view, url, precomposed);
        }

    }
}
