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

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsTheSdkProcessThenTheGameBindsIt() {
        GameProcesses.startSdkProcess();
        SDKRuntime runtime = SDKRuntime.getInstance();
        assertTrue(LilithSDK.getInstance().isSDKProcess());
        assertEquals(SDKRuntime.STATE_READY, runtime.state);
        assertEquals("1001", runtime.getReadableConfig().getString("app_id"));
        assertTrue(runtime.isAbroad());
        // Managers are created once and kept: the one that checked the version is the one read.
        assertSame(runtime.getManager(0), runtime.getManager(0));
        assertTrue(runtime.getManager(2) instanceof VersionManager);
        assertSame(runtime.getDbHelper(1), runtime.getDbHelper(1));

        LilithSDK sdk = GameProcesses.startGameProcess(true);
        assertTrue(sdk.isMainProcess());
        // The game's process holds a proxy of the SDK process's service, which answers through a Parcel.
        assertFalse(sdk.getRemoteService() instanceof SDKRemoteAbroad);
        assertEquals(Collections.emptyList(), sdk.getUnHandledTransactions());
        Intent broadcast = new Intent(SdkConstants.ParamKeys.getSdkPackageName(RuntimeEnvironment.getApplication()));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(broadcast).size());
    }

    @Test
    public void sdkProcessWithoutAppIdFailsToCreate() {
        Application app = RuntimeEnvironment.getApplication();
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
