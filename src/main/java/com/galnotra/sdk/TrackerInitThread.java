package com.galnotra.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.galnotra.sdk.base.report.mat.MATReporter;
import com.galnotra.sdk.common.util.AppUtils;
import com.mobileapptracker.MobileAppTracker;

/**
 * Sets up the MobileAppTracker of a MATReporter from the config keys lilith_sdk_mat_ad_id and
 * lilith_sdk_mat_conversation_key and measures the session. Without both keys no tracker is set,
 * and the reporter's events are dropped.
 */
public final class TrackerInitThread extends Thread {

    final MATReporter reporter;

    public TrackerInitThread(MATReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        Context context = SDKRuntime.getInstance().getContext();
        // Without a context nothing is set up, and the reporter stays without a tracker.
        if (context != null) {
            String advertiserId = AppUtils.getConfigValue(context, "lilith_sdk_mat_ad_id", String.class, null);
            String conversionKey = AppUtils.getConfigValue(context, "lilith_sdk_mat_conversation_key", String.class, null);
            // Both keys are required; an empty value counts as missing.
            if (!TextUtils.isEmpty(advertiserId) && !TextUtils.isEmpty(conversionKey)) {
                // setTracker hands back the tracker, so the session is measured on the one just
                // stored.
                MATReporter.setTracker(reporter, MobileAppTracker.init(context, advertiserId, conversionKey)).measureSession();
            }
        }
    }
}
