/*
 * Finds the views of a browser screen in a given layout and wires the refresh, retry and web
 * clients to them, passing itself to each one. Those listeners and clients read and write its
 * package-private fields directly (url, errorShown, the progress and error views), so these fields
 * are the state they share. Callers load pages through loadUrl, which records the url that refresh
 * and retry later reload.
 */
package com.galnotra.sdk;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.galnotra.sdk.base.web.BrowserView;

public final class BrowserViewHolder {
    SwipeRefreshLayout swipeRefresh;
    View errorView;
    TextView errorMessage;
    public TextView titleView;
    public BrowserView browserView;
    View progressView;
    /**
     * Set while the current load has failed. A page start clears it, and a page finish leaves the
     * error panel visible while it holds.
     */
    boolean errorShown;
    public String url;
    public String title;


    public BrowserViewHolder(View view) {

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.layout_swipe_to_refresh);
        errorView = view.findViewById(R.id.layout_error);
        // Looked up inside the error panel rather than the whole layout, so errorView must be
        // assigned before this line.
        errorMessage = (TextView) this.errorView.findViewById(R.id.tv_error_msg);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        browserView = (BrowserView) view.findViewById(R.id.view_browser_view);
        progressView = view.findViewById(R.id.view_loading_progress);
        swipeRefresh.setOnRefreshListener(new BrowserRefreshListener(this));
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new RetryClickListener(this));
        bindWebClients();


    }

    final void setErrorVisibility(int visibility) {
        this.errorView.setVisibility(visibility);
    }

    private void bindWebClients() {
        this.browserView.setWebViewClient(new BrowserWebViewClient(this));
        this.browserView.setWebChromeClient(new BrowserWebChromeClient(this));
    }

    /**
     * A null title is ignored and the old text stays. A non-null title is also stored, which stops
     * onReceivedTitle from replacing it with the page's own title unless an error is shown.
     */
    public final BrowserViewHolder setTitle(String title) {
        if(title != null) {
            this.titleView.setText(title);
            this.title = title;
        }

        return this;
    }

    public final boolean goBack() {
        boolean wentBack = false;
        if(this.browserView.canGoBack()) {
            this.browserView.goBack();
            wentBack = true;
        }

        return wentBack;
    }

    public final void destroy() {
        this.browserView.destroy();
    }

    /**
     * A null url is ignored, so both the stored url and the shown page stay as they were.
     */
    public final void loadUrl(String url) {
        if(url != null) {
            this.url = url;
            this.browserView.loadUrl(this.url);
        }

    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }
}
