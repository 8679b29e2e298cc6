package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.SDKRemoteCallback;
import com.galnotra.sdk.abroad.activity.LoginActivity;
import com.galnotra.sdk.base.model.GameRequestResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import sdkservice.SdkServers;

/**
 * A Facebook player pulls the game requests his friends sent him from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GameRequestPullTest {

    private static SdkServers servers;

    /**
     * Keeps each callback's success and data in order; the tests read only the first answer.
     */
    static final class Pulled extends SDKRemoteCallback {
        final List<Bundle> results = new ArrayList<Bundle>();
        final List<Boolean> success = new ArrayList<Boolean>();

        @Override
        protected void onCallback(boolean ok, int code, Bundle data) {
            success.add(ok);
            results.add(data);
        }
    }

    @BeforeClass
    public static void startServers() throws Exception {
        servers = SdkServers.start();
    }

    @AfterClass
    public static void stopServers() {
        SdkServers.stop();
    }

    /**
     * Pulls up to 10 requests of the type, waits for the first answer, and fails unless it
     * succeeded; the result sits under "GameRequestResponse".
     */
    private static GameRequestResponse pull(String type) {
        final Pulled pulled = new Pulled();
        LilithSDK.getInstance().facebookPullGameRequests(type, 10, pulled);
        LoginScreens.waitFor("the pulled requests", new LoginScreens.Check() {
            @Override
            public boolean holds() {
                return !pulled.results.isEmpty();
            }
        });
        assertEquals(Boolean.TRUE, pulled.success.get(0));
        return (GameRequestResponse) pulled.results.get(0).getSerializable("GameRequestResponse");
    }

    @Test
    public void pullWithoutAPlayerFails() {
        // The game is started but nobody logs in, so the pull must fail with an error message.
        LoginScreens.startGame();
        Pulled pulled = new Pulled();
        LilithSDK.getInstance().facebookPullGameRequests("gift", 10, pulled);
        LoginScreens.waitFor("the answer", () -> !pulled.results.isEmpty());
        assertEquals(Boolean.FALSE, pulled.success.get(0));
        assertEquals("No user logged in", pulled.results.get(0).getString("errMsg"));
    }

    @Test
    public void facebookPlayerPullsTheRequestsOfOneType() throws Exception {
        // Facebook's part: a friend's game requests to the player.
        servers.relations.deliver("fb.friend", "fb.puller", "{\"req_id\":\"gift\",\"app_id\":\"1001\",\"ext\":\"5 gold\"}");
        // A second type, to show that a pull returns only the type asked for.
        servers.relations.deliver("fb.friend", "fb.puller", "{\"req_id\":\"help\",\"app_id\":\"1001\"}");

        UE3JavaApp game = LoginScreens.startGame();
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(LoginScreens.loginButton(login, R.string.lilith_sdk_facebook_login_name));
        LoginScreens.facebookAccount(login, "fb.puller");
        LoginScreens.nativeCall(game, "PostLoginDockPlatf");

        // After login the SDK hands the player's Facebook token over, which takes the requests
        // into the account; until then a pull finds none.
        GameRequestResponse gifts = pull("gift");
        // The handover happens after login without a signal, so the pull is retried up to 50
        // times, 100 ms apart, stopping at the first non-empty answer.
        for (int i = 0; i < 50 && gifts.requests.isEmpty(); i++) {
            Thread.sleep(100);
            gifts = pull("gift");
        }
        assertEquals(1, gifts.requests.size());
        assertEquals("fb.friend", gifts.requests.get(0).from);
        assertEquals("5 gold", gifts.requests.get(0).ext);
        // Handed out once.
        assertEquals(0, pull("gift").requests.size());
        // The gift pulls left the other type's request in place.
        assertEquals("help", pull("help").requests.get(0).reqId);
    }
}
