// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Measurement analytics: keeps the events, user properties and the enabled flag it is given. */
public class zzab {
    private final zzw hub;
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private boolean enabled = true;

    public zzab(zzw hub) { this.hub = hub; }
    public synchronized List<Bundle> getEvents() { return new ArrayList<>(events); }
    public synchronized Object getUserProperty(String name) { return userProperties.get(name); }
    public synchronized boolean isEnabled() { return enabled; }
    public static synchronized void a(zzab a, String name, String origin, long timestamp, Bundle params, boolean realtime, String appId) {
        if (!a.enabled) return;
        Bundle e = new Bundle(params);
        e.putString("_name", name);
        e.putString("_origin", origin);
        e.putLong("_timestamp", timestamp);
        a.events.add(e);
    }
    public static synchronized void a(zzab a, boolean enabled) { a.enabled = enabled; }
    public static synchronized void a(zzab a, String origin, String name, Object value, long timestamp) { if (value == null) a.userProperties.remove(name); else a.userProperties.put(name, value); }
}
