package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.galnotra.sdk.abroad.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import sdkservice.SdkServers;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class QuickLoginTest {

    @BeforeClass
    public static void startServers() throws Exception {
        SdkServers.start();
    }

    @AfterClass
    public static void stopServers() {
        SdkServers.stop();
    }

    @Test
    public void guestLoginNeedsTheTermsAndReachesTheGame() {
        UE3JavaApp game = LoginScreens.startGame();
        // Logs out before looking for the login screen, which must then be the activity that
        // opened.
        UE3JavaDockPlatf.DockPlatfSupport.Logout();
        LoginActivity login = LoginScreens.opened(game, LoginActivity.class);
        ViewGroup buttons = (ViewGroup) login.findViewById(R.id.login_btn_group);

        // The first button is tapped before the terms box is ticked, so the only outcome allowed
        // is the protocol error toast.
        LoginScreens.tap(buttons.getChildAt(0));
        LoginScreens.toast(login.getString(R.string.lilith_sdk_abroad_err_protocol));

        LoginScreens.tap(login.findViewById(R.id.check_protocol));
        // The same button again, now with the terms ticked; this time the login must reach the
        // game.
        LoginScreens.tap(buttons.getChildAt(0));
        String result = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        // A guest login's result ends in ",1"; the Facebook and Google logins in
        // ThirdPartyLoginTest end in ",0".
        assertTrue(result, result.endsWith(",1"));
    }
}
