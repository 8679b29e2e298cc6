package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.galnotra.sdk.abroad.activity.BindActivity;
import com.galnotra.sdk.abroad.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import sdkservice.SdkServers;

/**
 * Facebook and Google login, and binding them to the account the game plays on.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServers() throws Exception {
        SdkServers.start();
    }

    @AfterClass
    public static void stopServers() {
        SdkServers.stop();
    }

    @Test
    public void facebookLogin() {
        UE3JavaApp game = LoginScreens.startGame();
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_facebook_login_name));
        LoginScreens.facebookAccount(login, "fb.player");
        String result = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        assertTrue(result, result.endsWith(",0"));
    }

    @Test
    public void googleLogin() {
        UE3JavaApp game = LoginScreens.startGame();
        // Puts a Google account on the device; the chooser's answer below names the same account
        // name and type.
        shadowOf(AccountManager.get(game)).addAccount(new Account("player@gmail.example", "com.google"));
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_google_login_name));
        // The chooser is started for a result, possibly later, so the test waits until it is
        // queued before taking it.
        LoginScreens.waitFor("the account chooser", () -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@gmail.example")
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
        // Answers the chooser as Android's account picker would, with the account name and type as
        // extras.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, chosen);
        String result = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        assertTrue(result, result.endsWith(",0"));
    }

    @Test
    public void guestBindsFacebookUnlessAnotherAccountHoldsIt() {
        UE3JavaApp game = LoginScreens.startGame();
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_abroad_quick_login_name));
        LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        UE3JavaDockPlatf.DockPlatfSupport.LilithGetPendingBindLoginTypes();
        // Right after a guest login both types are still unbound, listed comma-separated.
        assertEquals("Google,Facebook", LoginScreens.nativeCall(game, "LilithPostGetPendingBindLoginTypes"));

        game.nativeCalls.clear();
        // Binding with type "2" is answered through a Facebook account on the bind screen that
        // opens.
        UE3JavaDockPlatf.DockPlatfSupport.LilithBindLoginType("2");
        BindActivity bind = LoginScreens.opened(game, BindActivity.class);
        LoginScreens.facebookAccount(bind, "fb.friend");
        // "1" is the bind taking effect: afterwards Facebook leaves the pending list, leaving
        // "Google,".
        assertEquals("1", LoginScreens.nativeCall(game, "LilithPostBindLoginType"));
        UE3JavaDockPlatf.DockPlatfSupport.LilithGetPendingBindLoginTypes();
        assertEquals("Google,", LoginScreens.nativeCall(game, "LilithPostGetPendingBindLoginTypes"));

        // another device's guest tries the same Facebook account
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0badc0ffee000002");
        // Cleared so that each later nativeCall reads the second guest's answers, not the first
        // guest's.
        game.nativeCalls.clear();
        login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_abroad_quick_login_name));
        LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        UE3JavaDockPlatf.DockPlatfSupport.LilithBindLoginType("2");
        bind = LoginScreens.opened(game, BindActivity.class);
        LoginScreens.facebookAccount(bind, "fb.friend");
        // "0": the bind is refused because fb.friend is already bound to the first guest.
        assertEquals("0", LoginScreens.nativeCall(game, "LilithPostBindLoginType"));
        String name = bind.getString(R.string.lilith_sdk_facebook_login_name);
        // The error text takes the Facebook login name twice as format arguments.
        assertEquals(bind.getString(R.string.lilith_sdk_abroad_err_login_bound, name, name), ShadowToast.getTextOfLatestToast());
    }
}
