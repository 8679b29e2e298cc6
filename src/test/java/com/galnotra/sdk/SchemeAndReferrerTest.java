package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.galnotra.sdk.abroad.activity.AbroadSchemeActivity;
import com.galnotra.sdk.base.receiver.MultipleReferralReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A resume link brings the game forward; the install referrer reaches the package's other
 * referrer receiver (Adjust's).
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeAndReferrerTest {

    @Test
    public void resumeLinkLaunchesTheGameAndOtherLinksDoNothing() {
        // The link is resolved against the declared activities once the SDK process is up.
        GameProcesses.startSdkProcess();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shootgame://com.Raldavel.ShootGame?action=resume"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AbroadSchemeActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        AbroadSchemeActivity scheme = Robolectric.buildActivity(AbroadSchemeActivity.class, link).create().get();
        // The activity finishes after handling the link, whether or not it starts the game.
        assertTrue(scheme.isFinishing());
        Intent started = shadowOf(scheme).getNextStartedActivity();
        assertEquals(UE3JavaApp.class.getName(), started.getComponent().getClassName());

        // The host here is not the game's package name, so the link must start nothing.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("shootgame://other.package?action=resume"));
        AbroadSchemeActivity ignored = Robolectric.buildActivity(AbroadSchemeActivity.class, other).create().get();
        assertTrue(ignored.isFinishing());
        assertNull(shadowOf(ignored).getNextStartedActivity());
    }

    @Test
    public void installReferrerIsHandedToAdjustsReceiver() throws Exception {
        // Installed before the SDK process starts, so Adjust's recorder sees the click it sends.
        AdjustRecorder adjust = AdjustRecorder.install(RuntimeEnvironment.getApplication());
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend42");
        // The receivers run in the SDK process, where Adjust starts; Android starts it for the broadcast.
        Application app = GameProcesses.startSdkProcess();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(referrer, 0)) {
            // Every referrer receiver must run in the ":lilith_sdk" process.
            assertEquals(app.getPackageName() + ":lilith_sdk", receiver.activityInfo.processName);
        }

        // Play hands the broadcast to the first receiver only.
        new MultipleReferralReceiver().onReceive(app, referrer);

        // The referrer value must arrive unchanged in the click Adjust sends.
        assertNotNull(AdjustRecorder.await(adjust.clicks, "referrer", "utm_source=friend42"));
    }
}
