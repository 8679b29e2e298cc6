package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.RemoteCallback;
import com.galnotra.sdk.abroad.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import sdkservice.SdkServers;

/**
 * Leaving the login screen, and starting afresh as a new guest.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class QuitAndResetTest {

    @BeforeClass
    public static void startServers() throws Exception {
        SdkServers.start();
    }

    @AfterClass
    public static void stopServers() {
        SdkServers.stop();
    }

    @Test
    public void quittingTheLoginScreenClosesTheSdk() {
        UE3JavaApp game = LoginScreens.startGame();
        LoginActivity login = LoginScreens.loginScreen(game);
        // Back on the login screen first asks in a dialog; nothing closes until it is confirmed.
        login.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper 300 ms past the click so that work posted by it, such as finishing
        // the screen, is done before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertTrue(login.isFinishing());
        // A non-empty list means the SDK unbound a service connection it had held.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty());
    }

    @Test
    public void guestResetStartsANewAccount() throws Exception {
        UE3JavaApp game = LoginScreens.startGame();
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_abroad_quick_login_name));
        String first = LoginScreens.nativeCall(game, "PostLoginDockPlatf");

        // Slot 0 holds the success flag and slot 1 the code; slot 0 stays null until the callback
        // runs, which is what waitFor polls.
        final Object[] result = new Object[2];
        LilithSDK.getInstance().getRemoteService().resetQuickLogin(new RemoteCallback.RemoteCallbackStub() {
            @Override
            public void onResult(boolean success, int code, Bundle extras) {
                result[0] = success;
                result[1] = code;
            }
        });
        LoginScreens.waitFor("the reset", () -> result[0] != null);
        assertEquals("code " + result[1], Boolean.TRUE, result[0]);

        // Cleared so that the next lookup cannot return the first login's PostLoginDockPlatf call.
        game.nativeCalls.clear();
        login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_abroad_quick_login_name));
        String second = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        // The second comma-separated field of the two login results must differ, so the reset gave
        // the guest a new account.
        assertNotEquals(first.split(",")[1], second.split(",")[1]);
    }
}
