/*
 * Builds a WebView with JavaScript, DOM storage, a database and an app cache, all stored under the
 * app's files directory. It installs its own client delegates. The overridden setWebViewClient and
 * setWebChromeClient only change the target inside those delegates, so the WebView keeps the
 * delegates as its clients. Touch handling drops an up event that has no matching down.
 */
package com.galnotra.sdk.base.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnotra.sdk.ChromeClientDelegate;
import com.galnotra.sdk.ViewClientDelegate;

public class BrowserView
    extends
        WebView {

    /**
     * Created once in initSettings and never replaced, so the overridden setter can always forward
     * to it.
     */
    private ChromeClientDelegate chromeClient = null;
    private ViewClientDelegate viewClient = null;
    /**
     * Set by a down event and cleared by the next up event; an up that arrives while this is false
     * is dropped.
     */
    private boolean touchDown = false;

    public BrowserView(final Context context) {
        super(context);
        initSettings();
    }

    public BrowserView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public BrowserView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    private void initSettings() {
        final WebSettings settings = this.getSettings();
        settings.setDatabaseEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        // Cache files go under the files directory in "/webcache", and database files go in
        // "/localstorage".
        settings.setAppCachePath(getContext().getFilesDir() + "/webcache");
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLightTouchEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getContext().getFilesDir() + "/localstorage");
        settings.setSavePassword(false);

        // 在4.0至4.2的版本移除searchBoxJavaBridge_接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // super is used here because this class's own setters only change the delegate's target,
        // and the delegate field is still null at this point.
        viewClient = new ViewClientDelegate();
        super.setWebViewClient(viewClient);
        chromeClient = new ChromeClientDelegate();
        super.setWebChromeClient(chromeClient);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking removes the pointer-index bits, so multi-touch down and up events compare equal
        // to the base action codes.
        final int actionCode = ev.getAction() & MotionEvent.ACTION_MASK;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // On versions before API 14 the view takes focus on a down or up event.
                if (!hasFocus()) {
                    requestFocus();
                }
                break;
            default:
                break;
            }
        }

        if (actionCode == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        } else if (actionCode == MotionEvent.ACTION_UP) {
            // For example, down then up both reach WebView, but an up with no down before it
            // returns false and never reaches WebView.
            if (!touchDown) {
                return false;
            } else {
                touchDown = false;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // The WebView's real client stays the delegate; only its target is replaced, and null is
        // passed through as given.
        chromeClient.setDelegate(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        viewClient.setDelegate(client);
    }

}
