package com.Raldavel.ShootGame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.adjust.sdk.ActivityPackage;
import com.galnotra.sdk.GameProcesses;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.VersionManager;
import com.galnotra.sdk.abroad.PlayStore;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.PayActivity;
import com.galnotra.sdk.abroad.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ObjectInputStream;
import java.util.List;

import sdkservice.SdkServers;

/**
 * The start of the program (see README): with the SDK's stand-in servers running, Android's part
 * is played under Robolectric. The Application starts in the ":lilith_sdk" process and then in the
 * game's process, which binds SDKRemoteService; the launcher activity UE3JavaApp comes up, and the
 * native side makes the calls a player's first session makes (guest login from the login screen,
 * pending bindings, a report, the exit dialog, a payment that the Play Store stand-in answers
 * unpaid) and the version check answers. It prints what the game side received.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    /**
     * Polls at most 500 times at 20 ms each, about 10 s in all. It returns silently if the call
     * never arrives, and the run carries on regardless.
     */
    private static void idleUntil(UE3JavaApp game, String nativeCall) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Locked, because native calls can be appended from other threads while this list is
            // read.
            synchronized (game.nativeCalls) {
                for (String call : game.nativeCalls) {
                    if (call.startsWith(nativeCall)) {
                        return;
                    }
                }
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws Exception {
        // The servers are stopped in finally, so a failing step does not leave them running.
        SdkServers.start();
        try {
            PlayStore.install();
            // Granted at install on a device (a normal permission the manifest asks for); Adjust needs it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
            // The process setup must come before the launcher activity is built.
            GameProcesses.start();
            UE3JavaApp game = Robolectric.buildActivity(UE3JavaApp.class).setup().get();

            // With the session cleared, the activity the game starts next is taken to be the login
            // screen.
            UE3JavaDockPlatf.DockPlatfSupport.Logout();
            UE3JavaDockPlatf.DockPlatfSupport.LilithGetGoogleAdId();
            Intent screen = shadowOf(game).getNextStartedActivity();
            System.out.println("[start] the game opened " + screen.getComponent().getShortClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, screen).setup().get();
            login.findViewById(R.id.check_protocol).performClick();
            ((ViewGroup) login.findViewById(R.id.login_btn_group)).getChildAt(0).performClick();
            // The device-params call follows the login result, so its arrival marks login as done.
            idleUntil(game, "LilithSetDeviceParams");

            UE3JavaDockPlatf.DockPlatfSupport.LilithGetPendingBindLoginTypes();
            UE3JavaDockPlatf.DockPlatfSupport.LilithReport("role_login,token1,server1,1");
            UE3JavaDockPlatf.DockPlatfSupport.ShowExitDialog();
            shadowOf(Looper.getMainLooper()).idle();

            // The cast holds only while manager 2 is the VersionManager.
            VersionManager versions = (VersionManager) SDKRuntime.getInstance().getManager(2);
            versions.attachListener(new VersionManager.UpgradeListener() {
                @Override
                public void onUpgradeInfo(VersionManager.UpgradeInfo info) {
                    System.out.println("[start] version check: upgrade=" + info.isUpgrade() + " notify=" + info.isNotify());
                }

                @Override
                public void onError(int code, String error) {
                    System.out.println("[start] version check failed: " + code + " " + error);
                }
            });
            // The player buys gems; the Play Store stand-in answers unpaid, so the payment ends cancelled.
            UE3JavaDockPlatf.DockPlatfSupport.Payment("shootgame.gems.100");
            // Payment starts PayActivity from the game. That activity is built from the started
            // intent and handed to PlayStore.buy.
            PlayStore.buy(Robolectric.buildActivity(PayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get());
            String payFinish = null;
            // Polls the "ShootGame" log for up to about 10 s. If no line contains "pay finish",
            // null is printed.
            for (int i = 0; i < 500 && payFinish == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShootGame")) {
                    // Within one pass the last matching line wins.
                    payFinish = item.msg.contains("pay finish") ? item.msg : payFinish;
                }
                Thread.sleep(20);
            }
            System.out.println("[start] " + payFinish);
            System.out.println("[start] the game's native side received:");
            // Locked for the same reason as in idleUntil.
            synchronized (game.nativeCalls) {
                for (String call : game.nativeCalls) {
                    System.out.println("[start]   " + call);
                }
            }
            System.out.println("[start] exit dialog showing: "
                    + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // Adjust's server can't be reached here, so its packages stay in its queue file.
            try (ObjectInputStream queue = new ObjectInputStream(game.openFileInput("AdjustIoPackageQueue"))) {
                // The queue file holds one serialized List. If Adjust never wrote the file,
                // opening it throws and the run fails.
                for (Object queued : (List<?>) queue.readObject()) {
                    System.out.println("[start] Adjust queued " + queued + ", app_token "
                            + ((ActivityPackage) queued).getParameters().get("app_token"));
                }
            }
        } finally {
            SdkServers.stop();
        }
    }
}
