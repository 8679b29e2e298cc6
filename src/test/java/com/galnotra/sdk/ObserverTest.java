package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;
import com.galnotra.sdk.common.constant.RemoteConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObserverTest {

    /**
     * Records each callback as one line, so the test can check both which callbacks fired and in
     * what order.
     */
    static final class Recorder extends SDKObserver {
        final List<String> events = new ArrayList<String>();

        @Override
        protected void onLoginFinish(long uid, String token, LoginType type) {
            events.add("login " + uid + " " + token + " " + type);
        }

        @Override
        protected void onLoginFailed(LoginType type, int errorCode) {
            events.add("loginFailed " + type + " " + errorCode);
        }

        @Override
        protected void onBindFinish(boolean successful, long uid, String token, LoginType type) {
            events.add("bind " + successful + " " + uid + " " + token + " " + type);
        }

        @Override
        protected void onPayFinish(boolean successful, int price, String itemId, PayType type) {
            events.add("pay " + successful + " " + price + " " + itemId + " " + type);
        }
    }

    @Test
    public void sdkProcessBroadcastsReachTheObservers() {
        LilithSDK sdk = GameProcesses.start();
        Recorder observer = new Recorder();
        sdk.addSDKObserver(observer);

        Bundle login = new Bundle();
        login.putLong("uid", 42L);
        login.putString("token", "tok");
        login.putSerializable("login_type", LoginType.TYPE_QUICK_LOGIN);
        // Code 3 carries the login result. This bundle has no "success" key and is still reported
        // as a finished login.
        GameProcesses.broadcastFromSdkProcess(3, login);

        Bundle failed = new Bundle();
        failed.putBoolean("success", false);
        failed.putSerializable("login_type", LoginType.TYPE_FACEBOOK_LOGIN);
        failed.putInt(RemoteConstants.ATTR_ERR_CODE, 7);
        // Same code 3, but with success false the error code goes to onLoginFailed.
        GameProcesses.broadcastFromSdkProcess(3, failed);

        // Copies the login bundle, so uid and token carry over into the bind broadcast.
        Bundle bind = new Bundle(login);
        bind.putBoolean("success", true);
        bind.putSerializable("login_type", LoginType.TYPE_GOOGLE_LOGIN);
        GameProcesses.broadcastFromSdkProcess(4, bind);

        Bundle pay = new Bundle();
        pay.putBoolean("success", true);
        // A price of 0 is still reported, not skipped.
        pay.putInt("price", 0);
        pay.putString("item_id", "gems_100");
        pay.putSerializable("pay_type", PayType.TYPE_GOOGLE);
        GameProcesses.broadcastFromSdkProcess(5, pay);

        sdk.removeSDKObserver(observer);
        // Sent after removal; the expected list has one pay line, so this broadcast must not reach
        // the observer.
        GameProcesses.broadcastFromSdkProcess(5, pay);

        assertEquals(java.util.Arrays.asList(
                "login 42 tok TYPE_QUICK_LOGIN",
                "loginFailed TYPE_FACEBOOK_LOGIN 7",
                "bind true 42 tok TYPE_GOOGLE_LOGIN",
                "pay true 0 gems_100 TYPE_GOOGLE"), observer.events);
    }

    /**
     * The action is the SDK package name, the same one the game-side receiver is registered for.
     */
    private static Intent sdkIntent() {
        return new Intent(SdkConstants.ParamKeys.getSdkPackageName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void quitFromLoginScreenDisconnectsThenEndsTheGame() {
        LilithSDK sdk = GameProcesses.start();
        int unbound = shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size();
        // Code 2 with no bundle: the receiver is unregistered and one service connection unbound
        // at once, but the process is not killed yet.
        GameProcesses.broadcastFromSdkProcess(2, null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sdkIntent()).isEmpty());
        assertEquals(unbound + 1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // The kill is posted with a delay; after 300 ms on the main looper it has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The receiver is gone already, so leaving the SDK afterwards must not unregister it again.
        sdk.unInit();
    }
}
