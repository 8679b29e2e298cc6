package com.galnotra.sdk;

import com.galnotra.sdk.base.report.mat.MATReporter;

import java.util.Map;

/**
 * Measures one named event with its revenue and currency on the reporter's tracker.
 */
public final class RevenueReportTask implements Runnable {

    final MATReporter reporter;
    final String eventName;
    final Map<String, String> extras;
    final String currency;
    final double revenue;

    public RevenueReportTask(MATReporter reporter, String eventName, Map<String, String> extras, String currency,
            double revenue) {
        this.reporter = reporter;
        this.eventName = eventName;
        this.extras = extras;
        this.currency = currency;
        this.revenue = revenue;
    }

    @Override
    public final void run() {
        // The event gets its extras first, then revenue and currency, and is then measured on the
        // reporter's tracker.
        MATReporter.measureEvent(reporter,
                ReportTask.buildEvent(eventName, extras).withRevenue(revenue).withCurrencyCode(currency));
    }
}
