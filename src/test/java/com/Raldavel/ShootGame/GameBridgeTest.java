package com.Raldavel.ShootGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.galnotra.sdk.GameProcesses;
import com.galnotra.sdk.common.constant.LoginType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

    @Test
    public void launcherCreatesTheBridgeAndNativeSideGetsSdkResults() {
        // The process setup must come before the launcher activity is built.
        GameProcesses.start();
        UE3JavaApp game = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
        // Creating the launcher activity is what sets this static bridge.
        assertNotNull(UE3JavaDockPlatf.DockPlatfSupport);
        UE3JavaDockPlatf.DockPlatfSupport.LilithGetGoogleAdId();

        Bundle login = new Bundle();
        login.putLong("uid", 42L);
        login.putString("token", "tok");
        login.putSerializable("login_type", LoginType.TYPE_QUICK_LOGIN);
        // Broadcast 3 carries the login result. The token and uid show up in that order in the
        // first native call.
        GameProcesses.broadcastFromSdkProcess(3, login);

        assertEquals("PostLoginDockPlatf: tok,42,1", game.nativeCalls.get(0));
        assertTrue(game.nativeCalls.get(1).startsWith("LilithSetDeviceParams: "));
        // The device-params call ends with the total-memory text, and its second comma field is
        // the advertising id.
        assertTrue(game.nativeCalls.get(1).endsWith("," + game.MemTotalSizeStr));

        UE3JavaDockPlatf.DockPlatfSupport.LilithGetPendingBindLoginTypes();
        assertEquals("LilithPostGetPendingBindLoginTypes: ", game.nativeCalls.get(2));

        UE3JavaDockPlatf.DockPlatfSupport.ShowExitDialog();
        // The dialog is posted to the main looper, so it shows only after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The next start on the device gets the same advertising id.
        String adId = game.nativeCalls.get(1).split(",")[1];
        assertFalse(adId.isEmpty());
        // A second start and launcher bring-up, run the same way as the first.
        GameProcesses.start();
        UE3JavaApp next = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
        UE3JavaDockPlatf.DockPlatfSupport.LilithGetGoogleAdId();
        GameProcesses.broadcastFromSdkProcess(3, login);
        assertEquals(adId, next.nativeCalls.get(1).split(",")[1]);
    }
}
