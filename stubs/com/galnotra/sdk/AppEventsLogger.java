package com.galnotra.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's app events logger (an ad service; the SDK is not on Maven
 * Central), under the shortened member names the reporter calls. It keeps what it is sent, each
 * entry as {event name or purchase amount, currency or null, parameters}, and sends nothing.
 */
public class AppEventsLogger {

    /** Number of app activations received. */
    public static volatile int activations;

    public static final List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());

    private AppEventsLogger() {
    }

    /** Creates a logger for the given context. */
    public static AppEventsLogger a(Context context) {
        return new AppEventsLogger();
    }

    /** Marks the app as activated. */
    public static void a(Application application) {
        activations++;
    }

    /** Logs an event with its parameters. */
    public void a(String eventName, Bundle parameters) {
        // Null parameters throw here, unlike the Facebook SDK's logger, which accepts them.
        events.add(new Object[]{eventName, null, new Bundle(parameters)});
    }

    /** Logs a purchase. */
    public void a(BigDecimal amount, Currency currency, Bundle parameters) {
        events.add(new Object[]{amount, currency, new Bundle(parameters)});
    }
}
