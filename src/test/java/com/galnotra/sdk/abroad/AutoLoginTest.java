package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.galnotra.sdk.abroad.activity.AbroadAutoLoginActivity;
import com.galnotra.sdk.abroad.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import sdkservice.SdkServers;

/**
 * The game's login: the last user is logged in again with the stored token; without one the login
 * screen opens; an upgrade the server asks for comes first.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AutoLoginTest {

    private static SdkServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = SdkServers.start();
    }

    @AfterClass
    public static void stopServers() {
        SdkServers.stop();
    }

    @Test
    public void lastUserIsLoggedInAgainElseTheLoginScreenOpens() {
        UE3JavaApp game = LoginScreens.startGame();
        // The first Login finds no stored token: the auto-login screen finishes and the login
        // screen opens.
        UE3JavaDockPlatf.DockPlatfSupport.Login();
        AbroadAutoLoginActivity auto = LoginScreens.opened(game, AbroadAutoLoginActivity.class);
        LoginScreens.waitFor("the login screen", () -> auto.isFinishing());
        LoginActivity login = LoginScreens.opened(auto, LoginActivity.class);
        // The terms must be accepted before the quick login.
        LoginScreens.tap(login.findViewById(R.id.check_protocol));
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_abroad_quick_login_name));
        String first = LoginScreens.nativeCall(game, "PostLoginDockPlatf");

        // Cleared so nativeCall returns the second login and not the first.
        game.nativeCalls.clear();
        UE3JavaDockPlatf.DockPlatfSupport.Login();
        AbroadAutoLoginActivity again = LoginScreens.opened(game, AbroadAutoLoginActivity.class);
        // No tap here: the stored token alone must log the player in. The same text after the
        // comma means the same user.
        String second = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        assertEquals(first.substring(first.indexOf(',')), second.substring(second.indexOf(',')));
        assertTrue(again.isFinishing());
    }

    @Test
    public void forcedUpgradeOnlyOffersTheStore() {
        // The servers are shared by the whole class, so the finally block removes these keys for
        // the other test.
        servers.settings.setProperty("version.min", "1000");
        servers.settings.setProperty("version.url", "https://store.example/shootgame");
        try {
            UE3JavaApp game = LoginScreens.startGame();
            UE3JavaDockPlatf.DockPlatfSupport.Login();
            AbroadAutoLoginActivity auto = LoginScreens.opened(game, AbroadAutoLoginActivity.class);
            // The dialog is shown from another thread's answer, so the test waits for it rather
            // than checking once.
            LoginScreens.waitFor("the upgrade prompt", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.galnotra.sdk.R.id.btn_group);
            // A single button means a forced upgrade offers no way past it.
            assertEquals(1, buttons.getChildCount());
            LoginScreens.tap(buttons.getChildAt(0));
            // The one button opens the store URL from version.url with ACTION_VIEW.
            Intent store = shadowOf(auto).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/shootgame", store.getDataString());
        } finally {
            servers.settings.remove("version.min");
            servers.settings.remove("version.url");
        }
    }
}
