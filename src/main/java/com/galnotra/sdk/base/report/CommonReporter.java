/*
 * A BaseReporter whose init, shutdown and both report methods have empty bodies, so every event
 * given to it is dropped without effect.
 */
package com.galnotra.sdk.base.report;

import com.galnotra.sdk.BaseReporter;

import java.util.Map;

public class CommonReporter extends BaseReporter {

    @Override
    protected final void init() {

    }

    @Override
    protected final void shutdown() {

    }

    @Override
    public void report(String newEventName, String adjustEventToken, Map<String, String> additions) {

    }

    @Override
    public void reportWithRevenue(String newEventName, String adjustEventToken, String priceCurrency, double revenue, Map<String, String> additions) {

    }
}
