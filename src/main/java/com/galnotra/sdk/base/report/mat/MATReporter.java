/*
 * Sends analytics events to a MobileAppTracker. startSession starts a TrackerInitThread with this
 * reporter. report and reportWithRevenue hand each non-empty event name to the SDK thread pool as
 * a ReportTask or RevenueReportTask, and each task also holds this reporter. The tracker field is
 * shared state, reached only through the static getTracker, setTracker and measureEvent helpers.
 */
package com.galnotra.sdk.base.report.mat;

import android.text.TextUtils;

import com.galnotra.sdk.BaseReporter;
import com.galnotra.sdk.ReportTask;
import com.galnotra.sdk.RevenueReportTask;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.TrackerInitThread;
import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MobileAppTracker;

import java.util.Map;

public class MATReporter extends BaseReporter {

    private MobileAppTracker tracker;

    public static MobileAppTracker getTracker(MATReporter reporter) {
        return reporter.tracker;
    }

    /**
     * Returns the tracker it just stored, so a caller can assign and use it in one expression.
     */
    public static MobileAppTracker setTracker(MATReporter reporter, MobileAppTracker tracker) {
        reporter.tracker = tracker;
        return tracker;
    }

    public static void measureEvent(MATReporter reporter, MATEvent event) {
        // Events that arrive before TrackerInitThread has set the tracker are dropped.
        MobileAppTracker tracker = reporter.tracker;
        if (tracker != null) {
            tracker.measureEvent(event);
        }
    }

    private static void measureEvent(MATEvent event) {
    }

    @Override
    protected final void startSession() {
        (new TrackerInitThread(this)).start();
    }

    @Override
    protected final void endSession() {
    }

    @Override
    public void report(String eventName, String reportType, Map<String, String> extras) {
        // Null or empty event names are ignored. reportType is not passed to the task.
        if (!TextUtils.isEmpty(eventName)) {
            SDKRuntime.getInstance().getThreadManager().getThreadPool().execute(new ReportTask(this, eventName, extras));
        }
    }

    @Override
    public void reportWithRevenue(String eventName, String reportType, String currency, double revenue, Map<String, String> extras) {
        // Currency and revenue go to the task unchanged. reportType is not used here either.
        if (!TextUtils.isEmpty(eventName)) {
            SDKRuntime.getInstance().getThreadManager()
                    .getThreadPool()
                    .execute(new RevenueReportTask(this, eventName, extras, currency, revenue));
        }
    }
}
