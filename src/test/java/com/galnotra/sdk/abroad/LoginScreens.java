package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.facebook.FacebookActivity;
import com.galnotra.sdk.GameProcesses;
import com.galnotra.sdk.abroad.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives the SDK's screens as a player does: the game's activity, the screens it opens, and
 * waiting for the stand-in server's answers on the main looper.
 */
final class LoginScreens {

    /**
     * Controllers of the screens opened so far, kept so finished ones can be destroyed when the
     * next screen opens.
     */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<ActivityController<?>>();

    private LoginScreens() {
    }

    /** Both processes started and the game's activity up. */
    static UE3JavaApp startGame() {
        // A previous test's screens are dropped here, not destroyed.
        SCREENS.clear();
        GameProcesses.start();
        // the device's id, which a guest login sends as its player id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        return Robolectric.buildActivity(UE3JavaApp.class).setup().get();
    }

    /**
     * The screen the activity opened last, created and shown. Screens that finished before are
     * destroyed first, as Android does.
     */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Takes the intent off the shadow's list of started activities, so each start can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (Iterator<ActivityController<?>> it = SCREENS.iterator(); it.hasNext(); ) {
            ActivityController<?> shown = it.next();
            if (shown.get().isFinishing()) {
                // Driven through pause, stop and destroy in lifecycle order.
                shown.pause().stop().destroy();
                it.remove();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /** A player's tap: a moment after the last one, as the buttons ignore double taps. */
    static void tap(View view) {
        try {
            // The sleep must outlast the buttons' double-tap window, or this tap may be ignored.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    static void waitFor(String what, Check check) {
        // A wall-clock limit of 10 seconds; each round runs the looper, checks, then sleeps 20 ms
        // so other threads can post.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the game's native side to receive a call with that name and returns it. */
    static String nativeCall(final UE3JavaApp game, final String name) {
        final String[] found = new String[1];
        waitFor(name, new Check() {
            @Override
            public boolean holds() {
                List<String> calls = game.nativeCalls;
                // The list is locked while it is read, so an append made under the same lock
                // cannot interleave.
                synchronized (calls) {
                    for (String call : calls) {
                        // The first matching call wins; the text after "name: " is returned, e.g.
                        // "PostLoginDockPlatf: abc,0" gives "abc,0".
                        if (call.startsWith(name + ": ")) {
                            found[0] = call.substring(name.length() + 2);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** The login screen as the game's switch account opens it, with the terms accepted. */
    static LoginActivity loginScreen(UE3JavaApp game) {
        // Logout opens the login screen, as the game's switch account does.
        UE3JavaDockPlatf.DockPlatfSupport.Logout();
        LoginActivity login = opened(game, LoginActivity.class);
        tap(login.findViewById(R.id.check_protocol));
        return login;
    }

    /** The login screen's button of a login method, by its label. */
    static View loginButton(LoginActivity login, int label) {
        ViewGroup buttons = (ViewGroup) login.findViewById(R.id.login_btn_group);
        String text = login.getString(label);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ViewGroup button = (ViewGroup) buttons.getChildAt(i);
            // The label is the button's first child; contentEquals compares it as a CharSequence.
            if (text.contentEquals(((TextView) button.getChildAt(0)).getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Types into a field. */
    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** Picks the account on the Facebook stand-in's screen and hands its result back. */
    static void facebookAccount(Activity host, String name) {
        FacebookActivity facebook = opened(host, FacebookActivity.class);
        // The first view in the content root: child 0 is the name field, child 1 the button that
        // confirms it.
        ViewGroup root = (ViewGroup) ((ViewGroup) facebook.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(name);
        tap(root.getChildAt(1));
        returnResult(facebook, host);
    }

    /** Hands a screen's result to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        // Robolectric does not pass results between activities by itself; the result is delivered
        // for the intent that started the screen.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with that text. */
    static void toast(final String text) {
        waitFor("toast " + text, new Check() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    interface Check {
        boolean holds();
    }
}
