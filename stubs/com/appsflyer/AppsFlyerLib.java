package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer attribution SDK (an ad service outside Maven Central), under the
 * shortened member names the reporter calls. It keeps what it is sent and sends nothing.
 */
public class AppsFlyerLib {

    /** The developer key last set. */
    public static volatile String devKey;

    /** Number of tracking (launch) calls received. */
    public static volatile int launches;

    /** Events received, in order: each entry holds the event name and a copy of its values. */
    public static final List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());

    /** Sets the developer key. */
    public static void b(String key) {
        devKey = key;
    }

    /** Tracks an app launch for the given context. */
    public static void a(Context context) {
        launches++;
    }

    /** Tracks an in-app event. */
    public static void a(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Object[]{eventName, new LinkedHashMap<String, Object>(eventValues)});
    }
}
