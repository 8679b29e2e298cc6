package com.galnotra.sdk;

import com.galnotra.sdk.common.constant.ReporterConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily builds one reporter per id of {@link ReporterConstants}, by class name, so a build
 * without a backend just yields null for its id.
 */
public final class ReporterCenter extends IntKeyedCache<BaseReporter> {

    private static final String LOG_TAG = "ReporterCenter";

    private static final String[] CLASS_NAMES = {
            "com.galnotra.sdk.base.report.CommonReporter",
            "com.galnotra.sdk.base.report.mat.MATReporter",
            "com.galnotra.sdk.base.report.adjust.AdjustReporter",
            "com.galnotra.sdk.base.report.facebook.FacebookReporter",
            "com.galnotra.sdk.base.report.appsflyer.AppsFlyerReporter",
            "com.galnotra.sdk.base.report.playphone.PlayPhoneReporter",
            "com.galnotra.sdk.base.report.adwords.AdwordsReporter",
    };

    @Override
    protected final BaseReporter create(int key) {
        // The key is a reporter id: subtracting REPORTER_START maps it onto CLASS_NAMES, so the
        // array order must follow the ids. For example, REPORTER_START + 2 builds AdjustReporter.
        int index = key - ReporterConstants.REPORTER_START;
        // Ids outside CLASS_NAMES build nothing and yield null.
        if (index >= 0 && index < CLASS_NAMES.length) {
            try {
                // A class left out of the build fails here with ClassNotFoundException or a
                // linkage error, so Throwable is caught and the id yields null.
                return (BaseReporter) Class.forName(CLASS_NAMES[index]).newInstance();
            } catch (Throwable e) {
                Logger.warn(LOG_TAG, "warning:", e);
            }
        }
        return null;
    }

    private List<BaseReporter> getReporters() {
        List<BaseReporter> reporters = new ArrayList<BaseReporter>();
        // REPORTER_END is inclusive. Ids with no reporter come back null and are skipped, so the
        // list holds only reporters that were built.
        for (int i = ReporterConstants.REPORTER_START; i <= ReporterConstants.REPORTER_END; i++) {
            BaseReporter reporter = get(i);
            if (reporter != null) {
                reporters.add(reporter);
            }
        }
        return reporters;
    }

    /**
     * The extras of a report, keyed by their position.
     */
    private static Map<String, String> toMap(String[] values) {
        // LinkedHashMap keeps the extras in array order, so {"a","b"} gives "0"→"a", "1"→"b". Null
        // extras give an empty map, never null.
        Map<String, String> extras = new LinkedHashMap<String, String>();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                extras.put(String.valueOf(i), values[i]);
            }
        }
        return extras;
    }

    public final void onCreateAll() {
        for (BaseReporter reporter : getReporters()) {
            reporter.onCreate();
        }
    }

    public final void start() {
        for (BaseReporter reporter : getReporters()) {
            reporter.start();
        }
    }

    /**
     * The game went to the background.
     */
    public final void reportPause() {
        for (BaseReporter reporter : getReporters()) {
            reporter.reportPause();
        }
    }

    /**
     * The game came back to the foreground.
     */
    public final void reportResume() {
        for (BaseReporter reporter : getReporters()) {
            reporter.reportResume();
        }
    }

    public final void trackEvent(int type, String event, String token, String[] extras) {
        // type is a reporter id; an id with no reporter drops the event without notice.
        BaseReporter reporter = get(type);
        if (reporter != null) {
            reporter.report(event, token, toMap(extras));
        }
    }

    public final void logEvent(int type, String event, String token, String currency, double revenue, String[] extras) {
        BaseReporter reporter = get(type);
        if (reporter != null) {
            reporter.reportWithRevenue(event, token, currency, revenue, toMap(extras));
        }
    }

    public final void report(String event, String token, String[] extras) {
        for (BaseReporter reporter : getReporters()) {
            // Each reporter gets a fresh map, so one reporter changing its extras does not reach
            // the next.
            reporter.report(event, token, toMap(extras));
        }
    }

    public final void logDetailedEvent(String event, String token, String currency, double revenue, String[] extras) {
        for (BaseReporter reporter : getReporters()) {
            reporter.reportWithRevenue(event, token, currency, revenue, toMap(extras));
        }
    }
}
