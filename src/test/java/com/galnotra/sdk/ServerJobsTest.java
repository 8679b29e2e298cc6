package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.galnotra.sdk.base.model.GameRequestResponse;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.service.SDKRemoteService;
import com.galnotra.sdk.common.constant.LoginType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sdkservice.SdkServers;

/** The SDK's account, password, guest-reset, game-request and proxy requests against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private SdkServers servers;
    private Context context;
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();

    @Before
    public void startServersThenSdk() throws Exception {
        // Stopped first so servers left over by an earlier test are gone. The servers start before
        // the SDK so the SDK can find its endpoint.
        SdkServers.stop();
        servers = SdkServers.start();
        context = GameProcesses.startSdkProcess();
        SDKRuntime.getInstance().addListener(new ActivityCallback() {
            @Override
            protected void onUpdate(int updateType, Object[] data) {
                // Flattens each update into [updateType, data...]. So result() reads index 1 as
                // the success flag and index 2 as the error code.
                Object[] event = new Object[data.length + 1];
                event[0] = updateType;
                System.arraycopy(data, 0, event, 1, data.length);
                events.add(event);
            }
        });
    }

    @After
    public void stopServers() {
        SdkServers.stop();
    }

    /**
     * Takes keys and values in turn. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The code of the next result event of this kind: 0 on success, else the error the client got. */
    private int result(int event) throws InterruptedException {
        // Waits up to 20 s. The main looper is drained on each pass so callbacks posted to it run.
        // Events of other kinds are dropped.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object[] got = events.poll(50, TimeUnit.MILLISECONDS);
            if (got != null && (Integer) got[0] == event) {
                // For example, {REQUEST_LOGIN, false, 113} gives 113.
                return (Boolean) got[1] ? 0 : (Integer) got[2];
            }
        }
        fail("no result for request " + event);
        return 0;
    }

    private int login(Map<String, String> params, Bundle extras) throws InterruptedException {
        LoginApi.login(params, context, new LoginResponseCallback(null, params, extras));
        return result(SdkConstants.ResultCode.REQUEST_LOGIN);
    }

    private int register(String account, String password) throws InterruptedException {
        // Sent through LoginApi.login, but LoginRequestCallback reports it as REQUEST_REGISTER.
        Map<String, String> params = params("auth_type", "0", "player_id", account, "pass", PasswordHasher.hash(password));
        LoginApi.putAppParams(params);
        LoginApi.login(params, context, new LoginRequestCallback(null, params, null));
        return result(SdkConstants.ResultCode.REQUEST_REGISTER);
    }

    private int lilithLogin(String account, String password) throws InterruptedException {
        return login(params("type", "1", "auth_type", "0", "player_id", account, "pass", PasswordHasher.hash(password)), null);
    }

    /** The SDK process's binder, as the game's process gets it from SDKRemoteService. */
    private RemoteService remote() {
        // OtherProcessBinder makes each call pass through a Parcel, as it would between processes.
        return RemoteService.Stub.asInterface(new GameProcesses.OtherProcessBinder(Robolectric
                .buildService(SDKRemoteService.class).create().get().onBind(new Intent(context, SDKRemoteService.class))));
    }

    private static final class Results extends RemoteCallback.RemoteCallbackStub {
        final BlockingQueue<Object[]> results = new LinkedBlockingQueue<Object[]>();

        @Override
        public void onResult(boolean success, int code, Bundle extras) {
            // Success is stored as 0, so these results compare the same way as result().
            results.add(new Object[] {success ? 0 : code, extras});
        }

        Object[] next() throws InterruptedException {
            Object[] result = results.poll(20, TimeUnit.SECONDS);
            assertNotNull(result);
            return result;
        }
    }

    private static User user() {
        return ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
    }

    /** Sends what BaseLoginStrategy.startBind sends for the current user. */
    private int bind(String type, String playerId, String token) throws InterruptedException {
        User user = user();
        ((ActionHandler) SDKRuntime.getInstance().getHandler(2)).bind(params("is_reg", "0", "type", type,
                "app_uid", "" + user.getAppUid(), "app_token", user.getAppToken(), "player_id", playerId, "pass", token), null);
        return result(SdkConstants.ResultCode.REQUEST_BIND);
    }

    private int accountRequest(String path, int event, String... pairs) throws InterruptedException {
        Map<String, String> params = params(pairs);
        // Account requests carry the current user's uid and token, so a user must be logged in
        // first.
        params.put("app_uid", "" + user().getAppUid());
        params.put("app_token", user().getAppToken());
        LoginApi.post(path, params, new LoginApi.ResultCallback(event));
        return result(event);
    }

    /** The last verification code the stand-in wrote to its log for this address. */
    private String codeSentTo(String address) {
        List<String> journal = servers.journal();
        // Scans from the end, so the most recent six-digit code wins.
        Pattern pattern = Pattern.compile("code (\\d{6}) sent to " + Pattern.quote(address));
        for (int i = journal.size() - 1; i >= 0; i--) {
            Matcher m = pattern.matcher(journal.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        fail("no code sent to " + address);
        return null;
    }

    private static String otherThan(String code) {
        // Always differs from the given code.
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void accountsLogInRegisterBindAndLogInAgainWithTheStoredToken() throws Exception {
        Map<String, String> device = params("type", "0", "player_id", "device-1", "pass", "");
        assertEquals(0, login(device, null));
        User guest = user();
        assertTrue(guest.userInfo.containsLoginType(LoginType.TYPE_QUICK_LOGIN));

        assertEquals(0, register("alice01", "secret1"));
        // 103 for an account name already taken, 113 for a wrong password and 102 for an unknown
        // account.
        assertEquals(103, register("alice01", "other22"));
        assertEquals(113, lilithLogin("alice01", "wrong11"));
        assertEquals(102, lilithLogin("nobody1", "secret1"));
        assertEquals(0, lilithLogin("alice01", "secret1"));
        User alice = user();
        assertNotEquals(guest.getAppUid(), alice.getAppUid());
        assertEquals(0, bind("2", "fb-1", "fb-token-1"));
        assertTrue(alice.userInfo.containsLoginType(LoginType.TYPE_FACEBOOK_LOGIN));

        // the same device finds its guest account again; the Facebook identity is alice's
        assertEquals(0, login(device, null));
        assertEquals(guest.getAppUid(), user().getAppUid());
        // 114: the Facebook identity is already bound to alice, so the guest cannot take it.
        assertEquals(114, bind("2", "fb-1", "fb-token-1"));

        // auto login with the stored token gives a new one; the old one no longer counts
        User stored = user();
        Bundle extras = new Bundle();
        extras.putSerializable(LoginResponseCallback.EXTRA_LOGIN_TYPE, LoginType.TYPE_QUICK_LOGIN);
        assertEquals(0, login(params("type", "7", "app_uid", "" + stored.getAppUid(), "app_token", stored.getAppToken()), extras));
        assertEquals(stored.getAppUid(), user().getAppUid());
        assertNotEquals(stored.getAppToken(), user().getAppToken());
        // 107: the token replaced by the auto login above is refused.
        assertEquals(107, login(params("type", "7", "app_uid", "" + stored.getAppUid(), "app_token", stored.getAppToken()), extras));
    }

    @Test
    public void findPasswordMailsACodeToTheAssociatedEmailAndResetsWithIt() throws Exception {
        RequestManager codes = (RequestManager) SDKRuntime.getInstance().getHandler(3);
        FindPassHandler finder = (FindPassHandler) SDKRuntime.getInstance().getHandler(6);
        assertEquals(0, register("bob0001", "old-pass"));
        codes.sendRequest("bob0001", 1);
        // 122 while no email is associated with the account.
        assertEquals(122, result(SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS));

        assertEquals(0, accountRequest(SdkConstants.HttpsConstants.PATH_SEND_CODE_ASSOCIATE,
                SdkConstants.ResultCode.REQUEST_SEND_CODE_ASSOCIATE, "email", "bob@mail.example"));
        String code = codeSentTo("bob@mail.example");
        // 116 for a code other than the one sent.
        assertEquals(116, accountRequest(SdkConstants.HttpsConstants.PATH_ACCOUNT_ASSOCIATE,
                SdkConstants.ResultCode.REQUEST_ASSOCIATE, "email", "bob@mail.example", "code", otherThan(code)));
        assertEquals(0, accountRequest(SdkConstants.HttpsConstants.PATH_ACCOUNT_ASSOCIATE,
                SdkConstants.ResultCode.REQUEST_ASSOCIATE, "email", "bob@mail.example", "code", code));

        codes.sendRequest("bob0001", 1);
        assertEquals(0, result(SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS));
        code = codeSentTo("bob@mail.example");
        finder.resetPassword("bob0001", "new-pass", otherThan(code), 1);
        assertEquals(116, result(SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET));
        finder.resetPassword("nobody1", "new-pass", code, 1);
        // 101 for an unknown account.
        assertEquals(101, result(SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET));
        finder.resetPassword("bob0001", "new-pass", code, 1);
        assertEquals(0, result(SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET));
        assertEquals(113, lilithLogin("bob0001", "old-pass"));
        assertEquals(0, lilithLogin("bob0001", "new-pass"));

        assertEquals(0, accountRequest(SdkConstants.HttpsConstants.PATH_ACCOUNT_DISSOCIATE,
                SdkConstants.ResultCode.REQUEST_ASSOCIATE, "email", "bob@mail.example"));
        codes.sendRequest("bob0001", 1);
        // With the email removed, finding the password fails again with 122.
        assertEquals(122, result(SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS));
    }

    @Test
    public void guestResetLeavesTheDeviceToANewAccount() throws Exception {
        Map<String, String> device = params("type", "0", "player_id", "device-9", "pass", "");
        assertEquals(0, login(device, null));
        long first = user().getAppUid();
        Results results = new Results();
        remote().resetQuickLogin(results);
        assertEquals(0, results.next()[0]);
        remote().resetQuickLogin(results);
        // A second reset right after the first one fails with 101.
        assertEquals(101, results.next()[0]);

        assertEquals(0, login(device, null));
        assertNotEquals(first, user().getAppUid());
    }

    @Test
    public void facebookGameRequestsReachTheAccountThatLogsInWithTheToken() throws Exception {
        servers.relations.deliver("fb-friend", "fb-7", "{\"req_id\":\"gift\",\"app_id\":\"1001\",\"ext\":\"5 coins\"}");
        Bundle extras = new Bundle();
        extras.putString(SdkConstants.HttpsConstants.PARAM_THIRD_PARTY_ACCESS_TOKEN, "fb-token-7");
        // after the login, FacebookLoginManager hands the token to relation/app_requests
        assertEquals(0, login(params("type", "2", "player_id", "fb-7", "pass", "fb-token-7"), extras));

        GameRequestResponse pulled = null;
        long end = System.currentTimeMillis() + 20000;
        // Polls until the delivered request shows up, for up to 20 s.
        while ((pulled == null || pulled.requests.isEmpty()) && System.currentTimeMillis() < end) {
            pulled = pullRequests("gift");
        }
        assertEquals(1, pulled.requests.size());
        assertEquals("fb-friend", pulled.requests.get(0).from);
        assertEquals("5 coins", pulled.requests.get(0).ext);
        // Requests already pulled are not handed out a second time.
        assertTrue(pullRequests("gift").requests.isEmpty());
    }

    /** What the game's facebookPullGameRequests asks of the SDK process. */
    private GameRequestResponse pullRequests(String type) throws Exception {
        Results results = new Results();
        remote().facebookPullGameRequests(type, 10, results);
        Object[] result = results.next();
        assertEquals(0, result[0]);
        return (GameRequestResponse) ((Bundle) result[1]).getSerializable("GameRequestResponse");
    }

    @Test
    public void aBlockedApiHostIsReachedThroughTheProxyAddressOfTheIpList() throws Exception {
        HttpsEngine engine = SDKRuntime.getInstance().getHttpEngine();
        long end = System.currentTimeMillis() + 20000;
        // The endpoint is chosen on another thread. The host can only be blocked once it is known.
        while (engine.getEndpoint() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(servers.host, engine.getEndpoint().first);
        servers.block(SdkConstants.HttpsConstants.getHost());
        assertEquals(0, login(params("type", "0", "player_id", "device-5", "pass", ""), null));
        // A non-empty token shows the login went through the proxy address.
        assertFalse(user().getAppToken().isEmpty());
    }
}
