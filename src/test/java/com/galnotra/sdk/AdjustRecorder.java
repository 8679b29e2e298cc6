package com.galnotra.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.IAttributionHandler;
import com.adjust.sdk.IPackageHandler;
import com.adjust.sdk.ISdkClickHandler;
import com.adjust.sdk.ResponseData;
import com.adjust.sdk.SdkClickResponseData;
import com.adjust.sdk.SessionParameters;
import com.adjust.sdk.SessionResponseData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gives the real Adjust library (started with the manifest's app token), through its own factory,
 * package, click and attribution handlers that keep the packages instead of sending them
 * (there is no Adjust server here). Adjust is a process-wide singleton, so one recorder serves
 * every test; each test looks for its own packages.
 */
final class AdjustRecorder implements IPackageHandler, ISdkClickHandler, IAttributionHandler {

    /**
     * Adjust adds on its own thread while await iterates on the test thread. Copy-on-write
     * iteration never throws ConcurrentModificationException.
     */
    final List<ActivityPackage> packages = new CopyOnWriteArrayList<ActivityPackage>();
    final List<ActivityPackage> clicks = new CopyOnWriteArrayList<ActivityPackage>();

    /**
     * The one recorder outlives each test, so its lists also hold packages from earlier tests.
     */
    private static final AdjustRecorder INSTANCE = new AdjustRecorder();

    /** Call before the SDK process starts. */
    static AdjustRecorder install(Application app) {
        // Granted at install on a device (a normal permission the manifest asks for).
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        // These take the place of the handlers Adjust would build, so packages land in the lists
        // and are never sent.
        AdjustFactory.setPackageHandler(INSTANCE);
        AdjustFactory.setSdkClickHandler(INSTANCE);
        AdjustFactory.setAttributionHandler(INSTANCE);
        return INSTANCE;
    }

    /** Waits up to five seconds for a package whose parameter key holds text (Adjust works on its own thread). */
    static ActivityPackage await(List<ActivityPackage> list, String key, String text) throws InterruptedException {
        // 100 tries of 50 ms is the five seconds. Returns null on timeout, so callers must check
        // for it.
        for (int i = 0; i < 100; i++) {
            // Matching on parameter text, not position, skips packages left by earlier tests.
            for (ActivityPackage p : list) {
                String value = p.getParameters().get(key);
                if (value != null && value.contains(text)) {
                    return p;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Nothing is sent, so init, send, pause, resume, teardown and attribution calls have nothing
     * to do. Only addPackage and sendSdkClick record.
     */
    @Override public void init(IActivityHandler h, android.content.Context c, boolean sending) { }
    @Override public void addPackage(ActivityPackage p) { packages.add(p); }
    @Override public void sendFirstPackage() { }
    @Override public void sendNextPackage(ResponseData r) { }
    @Override public void closeFirstPackage(ResponseData r, ActivityPackage p) { }
    @Override public void pauseSending() { }
    @Override public void resumeSending() { }
    @Override public void updatePackages(SessionParameters s) { }
    @Override public void teardown(boolean deleteState) { }
    @Override public void init(IActivityHandler h, boolean sending) { }
    @Override public void sendSdkClick(ActivityPackage p) { clicks.add(p); }
    @Override public void teardown() { }
    @Override public void init(IActivityHandler h, ActivityPackage p, boolean sending) { }
    @Override public void getAttribution() { }
    @Override public void checkSessionResponse(SessionResponseData r) { }
    @Override public void checkSdkClickResponse(SdkClickResponseData r) { }
}
