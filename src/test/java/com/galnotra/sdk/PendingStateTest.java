package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import com.galnotra.sdk.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PendingStateTest {

    @Test
    public void settingsMadeBeforeTheConnectionAreDeliveredWhenItConnects() {
        GameProcesses.startSdkProcess();
        // With false, the game process starts without a bound remote service.
        LilithSDK sdk = GameProcesses.startGameProcess(false);
        assertNull(sdk.getRemoteService());

        Bundle config = new Bundle();
        config.putString("server_id", "s7");
        // While there is no connection, each setter only marks its pending flag.
        sdk.setInitConfig(config);
        sdk.setLocale(Locale.FRANCE);
        sdk.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(sdk.pendingState.dataSet && sdk.pendingState.localeSet && sdk.pendingState.orientationSet);

        // Idling lets the service connect; on connect the pending values are delivered and every
        // flag is cleared.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(sdk.getRemoteService());
        assertFalse(sdk.pendingState.dataSet || sdk.pendingState.localeSet || sdk.pendingState.orientationSet);
        // Read by reflection: server_id must have reached the runtime's outer config, and the
        // orientation BaseActivity's static field.
        Bundle outer = ReflectionHelpers.callInstanceMethod(SDKRuntime.getInstance(), "getOuterConfig");
        assertEquals("s7", outer.getString("server_id"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                (int) ReflectionHelpers.getStaticField(BaseActivity.class, "orientation"));
    }
}
