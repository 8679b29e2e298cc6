package com.galnotra.sdk;

import java.util.Map;

/**
 * An analytics reporter. Each backend overrides the lifecycle hooks it needs: creation runs
 * init, initialize and startSession; teardown runs shutdown, stop and endSession; the game's
 * process runs start.
 */
public abstract class BaseReporter implements ManagedComponent {

    @Override
    public void onCreate() {
        // Subclasses can rely on this order: init, then initialize, then startSession.
        init();
        initialize();
        startSession();
    }

    @Override
    public void onDestroy() {
        // Teardown runs shutdown, then stop, then endSession.
        shutdown();
        stop();
        endSession();
    }

    protected void init() {
    }

    protected void shutdown() {
    }

    protected void initialize() {
    }

    /**
     * Neither onCreate nor onDestroy calls start, reportPause or reportResume.
     */
    protected void start() {
    }

    protected void stop() {
    }

    protected void startSession() {
    }

    protected void endSession() {
    }

    protected void reportPause() {
    }

    protected void reportResume() {
    }

    public abstract void report(String event, String token, Map<String, String> extras);

    public abstract void reportWithRevenue(String event, String token, String currency, double revenue, Map<String, String> extras);
}
