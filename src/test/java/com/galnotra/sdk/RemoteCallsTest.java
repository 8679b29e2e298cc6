package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Looper;

import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.model.UserInfo;
import com.galnotra.sdk.common.constant.LoginType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The game's process calls LilithSDK; each call must reach its body in the SDK process.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCallsTest {

    /**
     * Each call is recorded as one string, so a single list comparison checks both the order of
     * the calls and their arguments. Extras are printed with the map's toString.
     */
    static final class RecordingReporter extends BaseReporter {
        final List<String> calls = new ArrayList<String>();

        @Override
        public void report(String event, String token, Map<String, String> extras) {
            calls.add("report " + event + " " + token + " " + extras);
        }

        @Override
        public void reportWithRevenue(String event, String token, String currency, double revenue, Map<String, String> extras) {
            calls.add("revenue " + event + " " + token + " " + currency + " " + revenue + " " + extras);
        }

        @Override
        protected void reportPause() {
            calls.add("pause");
        }

        @Override
        protected void reportResume() {
            calls.add("resume");
        }
    }

    /**
     * Keeps only the stored text of each log item, so the checks can search it as plain strings.
     */
    private static List<String> contents(List<LogItem> items) {
        List<String> result = new ArrayList<String>();
        for (LogItem item : items) {
            result.add(item.getContent());
        }
        return result;
    }

    @Test
    public void userQueriesReadTheSdkProcessUser() {
        LilithSDK sdk = GameProcesses.start();
        // Before any user is set in the SDK process, both queries return null rather than an empty
        // user.
        assertEquals(null, sdk.queryCurrentUser());
        assertEquals(null, sdk.queryCurrentUserInfo());

        User user = new User(42L, "tok", LoginType.TYPE_QUICK_LOGIN, "player");
        user.userInfo.addLoginType(LoginType.TYPE_GOOGLE_LOGIN);
        ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).setUser(user);
        ContentValues row = new ContentValues();
        row.put("app_uid", 42L);
        row.put("user_extra", "{\"vip\":\"3\"}");
        // The extra data lives in the user table row, not in the User object. Its app_uid of 42
        // must match the user set above, or getUserExtra finds nothing.
        SDKRuntime.getInstance().getDbHelper(0).getWritableDatabase().insert(LoginService.TABLE_USER, null, row);

        assertEquals(42L, sdk.queryCurrentUser().getAppUid());
        UserInfo info = sdk.queryCurrentUserInfo();
        assertTrue(info.containsLoginType(LoginType.TYPE_GOOGLE_LOGIN));
        assertFalse(info.containsLoginType(LoginType.TYPE_FACEBOOK_LOGIN));
        assertEquals("3", ((LoginService) SDKRuntime.getInstance().getDbHelper(0)).getUserExtra(user).getString("vip"));
        assertNotNull(sdk.getUnHandledTransactions());
    }

    @Test
    public void reportsReachTheReporters() {
        LilithSDK sdk = GameProcesses.start();
        RecordingReporter reporter = new RecordingReporter();
        // Registered under key 1, so the typed reports with reporter 1 reach it, and so do the
        // untyped reports.
        SDKRuntime.getInstance().getReporterCenter().loadedCache.put(1, reporter);

        assertTrue(sdk.report(1, "level_up", "cat", "a"));
        assertTrue(sdk.report("role_login", "tok", "s1", "t1"));
        assertTrue(sdk.reportWithRevenue(1, "buy", "cat", "USD", 0.99, "x"));
        assertTrue(sdk.reportWithRevenue("pay", "tok", "USD", 1.5));
        sdk.reportPause(null);
        sdk.reportResume(null);

        // The trailing arguments become extras keyed by position: "a" gives {0=a}, and "s1", "t1"
        // give {0=s1, 1=t1}. A revenue report with no extras gives {}.
        assertEquals(java.util.Arrays.asList(
                "report level_up cat {0=a}",
                "report role_login tok {0=s1, 1=t1}",
                "revenue buy cat USD 0.99 {0=x}",
                "revenue pay tok USD 1.5 {}",
                "pause",
                "resume"), reporter.calls);
    }

    @Test
    public void logsAndCrashesGoToTheLogStore() {
        LilithSDK sdk = GameProcesses.start();
        sdk.log("pay", "pay failed", Collections.singletonMap("code", "3"));
        sdk.log(Thread.currentThread(), new IllegalStateException("boom"));

        LogStore store = (LogStore) SDKRuntime.getInstance().getDbHelper(1);
        boolean event = false;
        for (String content : contents(store.fetchEvents(100))) {
            // With |= any one matching event is enough, so other events already in the store do
            // not fail the check.
            event |= content.contains("\"type\":\"pay\"") && content.contains("\"info\":\"pay failed\"")
                    && content.contains("\"code\":\"3\"");
        }
        assertTrue(event);
        int crashes = 0;
        for (String content : contents(store.fetchCrashes(100))) {
            if (content.contains("\"type\":\"crash\"") && content.contains("IllegalStateException: boom")) {
                crashes++;
            }
        }
        // Exactly one crash entry is expected, so writing the crash twice would fail here as well.
        assertEquals(1, crashes);
    }

    @Test
    public void clearAutoLoginBackgroundAndKillReachTheSdkProcess() {
        LilithSDK sdk = GameProcesses.start();
        SharedPreferences prefs = SDKRuntime.getInstance()
                .getSharedPreferences(SdkConstants.LoginPrefs.lastLoginAccountKey, 0);
        // Seeded first, so clearAutoLogin has a stored account to remove.
        prefs.edit().putLong("last_login_ID", 42L).commit();

        assertTrue(sdk.clearAutoLogin());
        assertFalse(prefs.contains("last_login_ID"));

        sdk.setDefaultLoginBackground(com.Raldavel.ShootGame.R.drawable.bg);
        assertEquals(com.Raldavel.ShootGame.R.drawable.bg,
                SDKRuntime.getInstance().getReadableConfig().getInt("lilith_sdk_login_bg_res_id"));

        sdk.killSDKProcess(0);
        // The main looper is drained before checking, so a kill posted to it has run by the time
        // of the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
