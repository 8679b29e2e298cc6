package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galnotra.sdk.abroad.SDKRemoteAbroad;
import com.galnotra.sdk.common.exception.LilithSDKException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsTheSdkProcessThenTheGameBindsIt() {
        GameProcesses.startSdkProcess();
        SDKRuntime runtime = SDKRuntime.getInstance();
        // Checked before the game's process starts, so these describe the SDK process alone.
        assertTrue(LilithSDK.getInstance().isSDKProcess());
        assertEquals(SDKRuntime.STATE_READY, runtime.state);
        // "1001" comes from the lilith_sdk_app_id metadata, which the last test removes to make
        // creation fail.
        assertEquals("1001", runtime.getReadableConfig().getString("app_id"));
        assertTrue(runtime.isAbroad());
        // Managers are created once and kept: the one that checked the version is the one read.
        assertSame(runtime.getManager(ManagerCenter.USER_MANAGER_TYPE), runtime.getManager(ManagerCenter.USER_MANAGER_TYPE));
        assertTrue(runtime.getManager(ManagerCenter.VERSION_MANAGER_TYPE) instanceof VersionManager);
        assertSame(runtime.getDbHelper(1), runtime.getDbHelper(1));
        Object users = runtime.getManager(ManagerCenter.USER_MANAGER_TYPE);
        // The second create must keep the existing managers. assertSame below checks the same
        // instance is returned.
        runtime.create(RuntimeEnvironment.getApplication()); // a second create leaves it as it is
        assertSame(users, runtime.getManager(ManagerCenter.USER_MANAGER_TYPE));

        LilithSDK sdk = GameProcesses.startGameProcess(true);
        assertTrue(sdk.isMainProcess());
        // The game's process holds a proxy of the SDK process's service, which answers through a Parcel.
        assertFalse(sdk.getRemoteService() instanceof SDKRemoteAbroad);
        assertEquals(Collections.emptyList(), sdk.getUnHandledTransactions());
        // Exactly one receiver must be registered for this action; a second registration would
        // double each broadcast.
        Intent broadcast = new Intent(SdkConstants.ParamKeys.getSdkPackageName(RuntimeEnvironment.getApplication()));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(broadcast).size());

        runtime.destroy();
        // Once destroyed, create does not restart the runtime.
        runtime.create(RuntimeEnvironment.getApplication()); // a destroyed runtime stays stopped
        assertEquals(SDKRuntime.STATE_STOPPED, runtime.state);
    }

    @Test
    public void threadsAndPoolsServeAgainAfterDestroyThenCreate() throws Exception {
        // Each getter is called before destroy, so there is a live handler and pool for destroy to
        // tear down.
        ThreadManager threads = new ThreadManager();
        threads.onCreate();
        threads.getSubHandler();
        threads.getCachedThreadPool();
        threads.onDestroy();
        threads.onCreate();
        // Counts 2, one for the handler and one for the pool. Both must run within 5 s.
        CountDownLatch ran = new CountDownLatch(2);
        threads.getSubHandler().post(ran::countDown);
        threads.getCachedThreadPool().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        threads.onDestroy();
    }

    @Test
    public void sdkProcessWithoutAppIdFailsToCreate() {
        Application app = RuntimeEnvironment.getApplication();
        // Removing the app id makes creation throw LilithSDKException, and the state stays IDLE.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("lilith_sdk_app_id");
        try {
            GameProcesses.startSdkProcess();
            fail("created without app id");
        } catch (LilithSDKException expected) {
            assertEquals(SDKRuntime.STATE_IDLE, SDKRuntime.getInstance().state);
        }
    }
}
