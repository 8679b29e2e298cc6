package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.adjust.sdk.ActivityPackage;
import com.appsflyer.AppsFlyerLib;
import com.galnotra.sdk.base.report.mat.MATReporter;
import com.galnotra.sdk.common.constant.ReporterConstants;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MobileAppTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.Map;

/**
 * The game's reports reach every reporter in the SDK process: Adjust (the real library) and the
 * AppsFlyer, Facebook, AdWords and MobileAppTracker stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportersTest {

    private AdjustRecorder adjust;
    private LilithSDK sdk;
    private UE3JavaApp game;

    /**
     * The event lists are static and outlive each test, so they are cleared first. Adjust is
     * installed before the SDK starts, so it sees the packages sent at startup. The activity is
     * built so the launch and resume reports have happened.
     */
    @Before
    public void startGame() throws Exception {
        AppsFlyerLib.events.clear();
        AppEventsLogger.events.clear();
        AdWordsConversionReporter.conversions.clear();
        adjust = AdjustRecorder.install(RuntimeEnvironment.getApplication());
        sdk = GameProcesses.start();
        game = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
    }

    /**
     * The MAT tracker appears on another thread. This polls up to 100 times 50 ms, about 5 s, and
     * may still return null.
     */
    private static MobileAppTracker tracker() throws InterruptedException {
        MATReporter reporter = (MATReporter) SDKRuntime.getInstance().getReporterCenter().get(ReporterConstants.MAT_REPORTER);
        for (int i = 0; i < 100 && MATReporter.getTracker(reporter) == null; i++) {
            Thread.sleep(50);
        }
        return MATReporter.getTracker(reporter);
    }

    /**
     * Copies the events to an array on each pass, so the tracker can add events meanwhile. Returns
     * null after about 5 s without a match.
     */
    private static MATEvent awaitMat(MobileAppTracker tracker, String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (MATEvent event : tracker.events.toArray(new MATEvent[0])) {
                if (name.equals(event.name)) {
                    return event;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void gameEventReachesEveryReporter() throws Exception {
        // The text is comma-separated: event name, token, then the extras "hero" and "7".
        UE3JavaDockPlatf.DockPlatfSupport.LilithReport("role_create,tok001,hero,7");

        Object[] appsFlyer = AppsFlyerLib.events.get(0);
        assertEquals("role_create", appsFlyer[0]);
        // The order of the values matters: the extras must keep the order in which they were
        // given.
        assertEquals(Arrays.asList("hero", "7"), Arrays.asList(((Map<?, ?>) appsFlyer[1]).values().toArray()));
        Object[] facebook = AppEventsLogger.events.get(0);
        assertEquals("role_create", facebook[0]);
        // Two entries, one for each extra.
        assertEquals(2, ((Bundle) facebook[2]).size());
        MATEvent mat = awaitMat(tracker(), "role_create");
        assertEquals("hero", mat.attributes[0]);
        assertEquals("7", mat.attributes[1]);
        ActivityPackage event = AdjustRecorder.await(adjust.packages, "callback_params", "\"new_event_name\":\"role_create\"");
        assertEquals("tok001", event.getParameters().get("event_token"));
        assertTrue(event.getParameters().get("callback_params").contains("\"hero\""));
    }

    @Test
    public void revenueReachesEveryReporterAndTypedReportOnlyItsOwn() throws Exception {
        sdk.reportWithRevenue("buy_gems", "tok002", "USD", 4.99, "gems");
        sdk.report(ReporterConstants.APPS_FLYER_REPORTER, "tutorial_done", "tok003", "step9");

        assertEquals("af_purchase", AppsFlyerLib.events.get(0)[0]);
        // The revenue is compared as a boxed Double, so it must be 4.99 exactly.
        assertEquals(4.99, ((Map<?, ?>) AppsFlyerLib.events.get(0)[1]).get("af_revenue"));
        assertEquals("tutorial_done", AppsFlyerLib.events.get(1)[0]);
        // One Facebook event only: the typed report aimed at AppsFlyer must not reach Facebook.
        assertEquals(1, AppEventsLogger.events.size());
        assertEquals(BigDecimal.valueOf(4.99), AppEventsLogger.events.get(0)[0]);
        assertEquals(Currency.getInstance("USD"), AppEventsLogger.events.get(0)[1]);
        // The last conversion is used, because the install and launch conversions are recorded
        // earlier.
        Object[] purchase = AdWordsConversionReporter.conversions.get(AdWordsConversionReporter.conversions.size() - 1);
        assertEquals(Arrays.asList("shootgame-conversion", "purchase", "4.99", "USD", true), Arrays.asList(purchase));
        MATEvent mat = awaitMat(tracker(), "buy_gems");
        assertEquals(4.99, mat.revenue, 0);
        assertEquals("USD", mat.currencyCode);
        ActivityPackage event = AdjustRecorder.await(adjust.packages, "callback_params", "\"new_event_name\":\"buy_gems\"");
        // Only the first four characters are compared, so "4.99" followed by further digits still
        // matches.
        assertEquals("4.99", event.getParameters().get("revenue").substring(0, 4));
        assertEquals("USD", event.getParameters().get("currency"));
    }

    @Test
    public void pauseAndResumeReachTheReporters() throws Exception {
        // Installed at start (not repeatable), launched when the game came to the front (repeatable);
        // Adjust's resume is what lets the other tests' Adjust events through.
        assertEquals(Arrays.asList("shootgame-conversion", "install", "0.00", null, false),
                Arrays.asList(AdWordsConversionReporter.conversions.get(0)));
        assertEquals("launch", AdWordsConversionReporter.conversions.get(1)[1]);
        int launches = AppsFlyerLib.launches;
        // A second activity coming to the front counts as another launch.
        Robolectric.buildActivity(UE3JavaApp.class).setup();
        assertTrue(AppsFlyerLib.launches > launches);
        assertTrue(AppEventsLogger.activations > 0);
    }
}
