package com.galnotra.sdk;

import com.galnotra.sdk.base.report.mat.MATReporter;
import com.mobileapptracker.MATEvent;

import java.util.Iterator;
import java.util.Map;

/**
 * Measures one named event on the reporter's tracker; the first five extras values become the
 * event's attributes 1 to 5, in the map's order.
 */
public final class ReportTask implements Runnable {

    final MATReporter reporter;
    final String eventName;
    final Map<String, String> extras;

    public ReportTask(MATReporter reporter, String eventName, Map<String, String> extras) {
        this.reporter = reporter;
        this.eventName = eventName;
        this.extras = extras;
    }

    /**
     * Keys are dropped and only values are used, in the map's iteration order, so an unordered map
     * gives no fixed attribute slots. Values past the fifth are ignored, and a null map gives an
     * event with only its name.
     */
    static MATEvent buildEvent(String eventName, Map<String, String> extras) {
        MATEvent event = new MATEvent(eventName);
        if (extras != null) {
            Iterator<String> values = extras.values().iterator();
            if (values.hasNext()) event.withAttribute1(values.next());
            if (values.hasNext()) event.withAttribute2(values.next());
            if (values.hasNext()) event.withAttribute3(values.next());
            if (values.hasNext()) event.withAttribute4(values.next());
            if (values.hasNext()) event.withAttribute5(values.next());
        }
        return event;
    }

    @Override
    public final void run() {
        // measureEvent is static and is given the reporter explicitly.
        MATReporter.measureEvent(reporter, buildEvent(eventName, extras));
    }
}
