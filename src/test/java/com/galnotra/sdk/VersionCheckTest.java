package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdkservice.SdkServers;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * Records each listener callback in arrival order: an UpgradeInfo for an answer, the Integer
     * code for an error, so a test tells them apart by type. The queue holds 4, and add throws
     * IllegalStateException once it is full.
     */
    static final class Answers implements VersionManager.UpgradeListener {
        final BlockingQueue<Object> answers = new ArrayBlockingQueue<Object>(4);

        @Override
        public void onUpgradeInfo(VersionManager.UpgradeInfo info) {
            answers.add(info);
        }

        @Override
        public void onError(int code, String error) {
            answers.add(code);
        }
    }

    @Test
    public void startAsksTheServerAndListenersGetTheAnswerBeforeOrAfterIt() throws Exception {
        SdkServers servers = SdkServers.start();
        // The server settings are shared, so the finally block removes both keys again for tests
        // that run later.
        servers.settings.setProperty("version.min", "5");
        servers.settings.setProperty("version.msg", "Please update");
        try {
            GameProcesses.startSdkProcess();
            // the start's own check waits on the SDK handler thread: let it begin, or attaching in
            // STATE_NONE would start a second check that the late listener finds still loading
            CountDownLatch started = new CountDownLatch(1);
            SDKRuntime.getInstance().getThreadManager().getSubHandler().post(started::countDown);
            assertTrue(started.await(20, TimeUnit.SECONDS));
            VersionManager versions = (VersionManager) SDKRuntime.getInstance().getManager(ManagerCenter.VERSION_MANAGER_TYPE);
            Answers early = new Answers();
            versions.attachListener(early);
            Object answer = early.answers.poll(20, TimeUnit.SECONDS);
            assertTrue(String.valueOf(answer), answer instanceof VersionManager.UpgradeInfo);
            VersionManager.UpgradeInfo info = (VersionManager.UpgradeInfo) answer;
            assertTrue(info.isUpgrade());
            assertEquals("Please update", info.getMessage());

            Answers late = new Answers();
            // The check has already finished, so attaching must hand the stored answer over at
            // once; poll without a timeout returns null otherwise.
            versions.attachListener(late);
            assertEquals(info, late.answers.poll());
            // Attaching a second listener must not answer the first one again.
            assertFalse(early.answers.size() > 1);
        } finally {
            servers.settings.remove("version.min");
            servers.settings.remove("version.msg");
        }
    }
}
