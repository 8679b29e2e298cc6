/*
 * Wraps an optional WebViewClient set through setDelegate, running the default handling first and
 * then forwarding page events to it. It adds its own behaviour on top. Cookies are persisted after
 * each page finishes. Loads of urls not starting with http are stopped at page start without
 * telling the delegate. Errors are logged. For both shouldOverride methods the delegate decides
 * first, and the default answer is used only when there is no delegate or it returns false.
 */
package com.galnotra.sdk;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ViewClientDelegate extends WebViewClient {
    private static final String TAG = ViewClientDelegate.class.getSimpleName();

    private WebViewClient delegate;

    private WebViewClient getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(this.delegate != null) {
            this.getDelegate().onPageFinished(view, url);
        }

        // Lollipop and later flush CookieManager directly. Older releases sync through
        // CookieSyncManager, whose getInstance needs createInstance to have been called first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A null url is treated like a non-http url, so that load is stopped too.
        if(url != null && url.startsWith("http")) {
            super.onPageStarted(view, url, favicon);
            if(this.delegate != null) {
                this.getDelegate().onPageStarted(view, url, favicon);
            }
        } else {
            view.stopLoading();
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if(this.delegate != null) {
            this.getDelegate().onReceivedError(view, errorCode, description, failingUrl);
        }

        Log.e(TAG, "received error: " + errorCode + ", desc: " + description);

    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return this.getDelegate() != null && this.getDelegate().shouldOverrideKeyEvent(view, event)?true: super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.getDelegate() != null && this.getDelegate().shouldOverrideUrlLoading(view, url)?true: super.shouldOverrideUrlLoading(view, url);
    }
}
