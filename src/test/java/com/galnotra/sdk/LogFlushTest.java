package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sdkservice.SdkServers;

@RunWith(RobolectricTestRunner.class)
public class LogFlushTest {

    /**
     * Collects the "info" field of each row the log server received; a row without it gives an
     * empty string.
     */
    private static List<String> infos(List<JSONObject> rows) {
        List<String> result = new ArrayList<String>();
        for (JSONObject row : rows) {
            result.add(row.optString("info"));
        }
        return result;
    }

    /**
     * Counts stored crash and event rows, up to 100 of each, whose content contains text.
     */
    private static int stored(LogStore store, String text) {
        int n = 0;
        List<LogItem> items = new ArrayList<LogItem>(store.fetchCrashes(100));
        items.addAll(store.fetchEvents(100));
        for (LogItem item : items) {
            if (item.getContent().contains(text)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void flushPostsStoredRowsAndDeletesOnlyAcceptedOnes() throws Exception {
        // Stopped first, so the first flush cannot deliver and both rows must stay in the store.
        SdkServers.stop();
        GameProcesses.startSdkProcess();
        SDKRuntime runtime = SDKRuntime.getInstance();
        // Helper 1 is the log store that holds both crash and event rows.
        LogStore store = (LogStore) runtime.getDbHelper(1);
        Logger.logEventJson("login", "flush-event", new JSONObject().put("step", "2"));
        Logger.reportCrash(7L, "worker", new IllegalStateException("flush-crash"));

        // The log server is down: the rows stay for the next tick.
        runtime.flushTask.run();
        assertEquals(1, stored(store, "flush-event"));
        assertEquals(1, stored(store, "flush-crash"));

        // With the server up, the same flush task delivers the rows and deletes only the ones the
        // server accepted.
        SdkServers servers = SdkServers.start();
        runtime.flushTask.run();
        assertEquals(0, stored(store, "flush-event") + stored(store, "flush-crash"));
        List<String> received = infos(servers.logRows());
        assertTrue(received.contains("flush-event"));
        boolean crash = false;
        for (String info : received) {
            // A crash is sent as the exception's toString followed by "|"; the rest of the text is
            // not checked.
            crash |= info.startsWith("java.lang.IllegalStateException: flush-crash|");
        }
        assertTrue(crash);
    }
}
