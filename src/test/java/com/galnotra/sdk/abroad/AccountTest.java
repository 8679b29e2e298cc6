package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.abroad.activity.FindPassByEmailActivity;
import com.galnotra.sdk.abroad.activity.LoginActivity;
import com.galnotra.sdk.abroad.activity.RegisterActivity;
import com.galnotra.sdk.base.model.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;

import sdkservice.SdkServers;

/**
 * The Lilith account: register and log in on the account screen, and find the password by email.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountTest {

    private static SdkServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = SdkServers.start();
    }

    @AfterClass
    public static void stopServers() {
        SdkServers.stop();
    }

    /**
     * Logs out to open the login screen, taps the Lilith login button, and returns the account
     * screen it opens.
     */
    private static RegisterActivity accountScreen(UE3JavaApp game) {
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_abroad_lilith_login_name));
        return LoginScreens.opened(login, RegisterActivity.class);
    }

    @Test
    public void registerThenLogInWithTheAccount() {
        UE3JavaApp game = LoginScreens.startGame();
        RegisterActivity account = accountScreen(game);
        // Two characters are under the player id's 6-16 rule, so registering is refused with a
        // toast.
        LoginScreens.type(account, R.id.player_id, "ab");
        LoginScreens.type(account, R.id.pass_word, "secret12");
        LoginScreens.tap(account.findViewById(R.id.btn_register));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("6-16"));

        LoginScreens.type(account, R.id.player_id, "player_one");
        LoginScreens.tap(account.findViewById(R.id.btn_register));
        String registered = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        // The part after the first comma names the account; it is compared with the later login.
        assertTrue(registered, registered.endsWith(",0"));
        assertTrue(account.isFinishing());

        // nativeCall returns the first matching call, so the registration's call is dropped before
        // the next login.
        game.nativeCalls.clear();
        account = accountScreen(game);
        // The account screen fills in the last registered player id.
        assertEquals("player_one", ((EditText) account.findViewById(R.id.player_id)).getText().toString());
        LoginScreens.type(account, R.id.pass_word, "secret12");
        LoginScreens.tap(account.findViewById(R.id.btn_register));
        // The same id a second time is refused as already registered.
        LoginScreens.toast(account.getString(R.string.lilith_sdk_abroad_err_user_registered));

        LoginScreens.type(account, R.id.pass_word, "wrong123");
        LoginScreens.tap(account.findViewById(R.id.btn_main));
        LoginScreens.toast(account.getString(R.string.lilith_sdk_abroad_err_verify_login));

        LoginScreens.type(account, R.id.pass_word, "secret12");
        LoginScreens.tap(account.findViewById(R.id.btn_main));
        String loggedIn = LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        // The same text after the first comma means the login reached the account registered
        // above.
        assertEquals(registered.substring(registered.indexOf(',')), loggedIn.substring(loggedIn.indexOf(',')));
    }

    /** The server's two association steps, as the account's owner does them elsewhere. */
    private static void associateEmail(User user, String email) throws Exception {
        // Both steps send the same form; the second also carries the code the first one had sent.
        String auth = "app_id=1001&app_uid=" + user.getAppUid() + "&app_token=" + user.getAppToken() + "&email=" + email;
        post("/api/sdk/send_code/associate", auth);
        post("/api/sdk/account/associate", auth + "&code=" + lastCode());
    }

    /**
     * Reads the six characters after "verification code " on the newest journal line. For example,
     * "verification code 123456 ..." gives "123456". The code's line must be the last one logged.
     */
    private static String lastCode() {
        List<String> journal = servers.journal();
        String line = journal.get(journal.size() - 1);
        return line.substring("verification code ".length(), "verification code ".length() + 6);
    }

    /**
     * Any status but 200 fails the test; the response stream is opened and closed to finish the
     * exchange.
     */
    private static void post(String path, String form) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://app.sdk-service.example" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentByEmail() throws Exception {
        UE3JavaApp game = LoginScreens.startGame();
        RegisterActivity account = accountScreen(game);
        LoginScreens.type(account, R.id.player_id, "player_two");
        LoginScreens.type(account, R.id.pass_word, "secret12");
        LoginScreens.tap(account.findViewById(R.id.btn_register));
        LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        associateEmail(LilithSDK.getInstance().queryCurrentUser(), "two@mail.example");

        account = accountScreen(game);
        EditText password = (EditText) account.findViewById(R.id.pass_word);
        // An ACTION_UP one pixel inside the right padding, halfway down the password field; this
        // touch opens the find-password screen.
        long now = SystemClock.uptimeMillis();
        password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                password.getWidth() - password.getPaddingRight() - 1, password.getHeight() / 2f, 0));
        FindPassByEmailActivity findPass = LoginScreens.opened(account, FindPassByEmailActivity.class);

        assertEquals("Send code", ((android.widget.TextView) findPass.findViewById(R.id.btn_acquire_verify)).getText().toString());
        LoginScreens.tap(findPass.findViewById(R.id.btn_acquire_verify));
        // Waits until the newest line is the find_pass email, so lastCode reads this code and not
        // the association code.
        LoginScreens.waitFor("the code's email", () -> servers.journal().get(servers.journal().size() - 1).contains("find_pass"));
        String code = lastCode();

        // Three characters break the 6-32 rule, so the code is not checked yet.
        LoginScreens.type(findPass, R.id.pass_word, "new");
        LoginScreens.type(findPass, R.id.verify_code, code);
        LoginScreens.tap(findPass.findViewById(R.id.btn_confirm));
        LoginScreens.toast("The password takes 6-32 characters: letters, digits and - _ @ .");

        LoginScreens.type(findPass, R.id.pass_word, "newpass12");
        // Adding 1 modulo 1000000 and padding to six digits always gives a different code of the
        // same form: "999999" becomes "000000".
        LoginScreens.type(findPass, R.id.verify_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        LoginScreens.tap(findPass.findViewById(R.id.btn_confirm));
        LoginScreens.toast(findPass.getString(R.string.lilith_sdk_abroad_err_verify_code));

        LoginScreens.type(findPass, R.id.verify_code, code);
        LoginScreens.tap(findPass.findViewById(R.id.btn_confirm));
        LoginScreens.toast(findPass.getString(R.string.lilith_sdk_abroad_notice_reset_pass_success));
        // The screen finishes only a while after the success toast, so two seconds of main-looper
        // time pass first.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(findPass.isFinishing());

        game.nativeCalls.clear();
        // The account screen opened before the reset is still up; the new password must log in.
        LoginScreens.type(account, R.id.pass_word, "newpass12");
        LoginScreens.tap(account.findViewById(R.id.btn_main));
        assertTrue(LoginScreens.nativeCall(game, "PostLoginDockPlatf").endsWith(",0"));
    }
}
