package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.galnotra.sdk.base.activity.SDKBrowserActivity;
import com.galnotra.sdk.base.web.BrowserView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The game opens a page in the SDK's browser; the web engine's events (played here through the
 * clients the browser set) drive its title, progress, error panel and refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * One-pointer event at x 10. It is recycled after dispatch because obtain takes it from a
     * shared pool.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void gameOpensPageThatShowsTitleProgressErrorRetryRefreshAndBack() {
        // Both processes must be up and connected before the game's dock calls reach the SDK.
        GameProcesses.start();
        UE3JavaApp game = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
        // This only starts the browser activity. The test builds that activity from the captured
        // intent.
        UE3JavaDockPlatf.DockPlatfSupport.LilithOpenFacebookGroup();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SDKBrowserActivity.class.getName(), intent.getComponent().getClassName());

        SDKBrowserActivity browser = Robolectric.buildActivity(SDKBrowserActivity.class, intent).setup().get();
        BrowserView web = browser.findViewById(R.id.view_browser_view);
        ShadowWebView shadow = shadowOf(web);
        String url = intent.getStringExtra("extra_url");
        assertEquals(url, shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient();
        View progress = browser.findViewById(R.id.view_loading_progress);
        View error = browser.findViewById(R.id.layout_error);

        // Progress 50 sets the bar to half the web view's width, for example 1080 gives 540.
        client.onPageStarted(web, url, null);
        chrome.onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(web.getWidth() / 2, progress.getLayoutParams().width);
        chrome.onReceivedTitle(web, "Group page");
        assertEquals("Group page", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());

        // The error panel is checked after onPageFinished, in the order the engine reports them.
        client.onReceivedError(web, -2, "no network", url);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Retry reloads the last http(s) address the page went to.
        client.shouldOverrideUrlLoading(web, "https://example.com/next");
        client.shouldOverrideUrlLoading(web, "intent://example.com/app");
        browser.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("https://example.com/next", shadow.getLastLoadedUrl());

        SwipeRefreshLayout swipe = browser.findViewById(R.id.layout_swipe_to_refresh);
        // This becomes the last http(s) address, so the pull-to-refresh below reloads it.
        client.shouldOverrideUrlLoading(web, "https://example.com/third");
        // A drag down from y 5 to 400, far enough for the layout to start refreshing.
        touch(swipe, MotionEvent.ACTION_DOWN, 5);
        touch(swipe, MotionEvent.ACTION_MOVE, 200);
        touch(swipe, MotionEvent.ACTION_UP, 400);
        assertTrue(swipe.isRefreshing());
        assertEquals("https://example.com/third", shadow.getLastLoadedUrl());
        // The page finishing ends the refresh spinner.
        client.onPageFinished(web, url);
        assertFalse(swipe.isRefreshing());

        // Back steps through history while the page can go back, and finishes the activity only
        // when it can't.
        shadow.setCanGoBack(true);
        browser.findViewById(R.id.ib_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadow.setCanGoBack(false);
        browser.findViewById(R.id.ib_back).performClick();
        assertTrue(browser.isFinishing());
    }
}
