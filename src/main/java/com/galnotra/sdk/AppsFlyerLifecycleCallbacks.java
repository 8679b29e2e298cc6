package com.galnotra.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.galnotra.sdk.base.report.appsflyer.AppsFlyerReporter;

/**
 * Foreground tracking for AppsFlyer: each activity coming to the front is tracked as a launch.
 */
public final class AppsFlyerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final AppsFlyerReporter reporter;

    public AppsFlyerLifecycleCallbacks(AppsFlyerReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * Runs for every activity of the app, so a switch between the game's own activities also
     * counts.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        AppsFlyerLib.a(activity);
    }

    /**
     * Every other lifecycle callback does nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
