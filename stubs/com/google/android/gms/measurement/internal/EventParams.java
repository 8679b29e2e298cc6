// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public class EventParams {
    private final Map<String, Object> values;

    public EventParams(Map<String, Object> values) { this.values = values; }
    public static Map<String, Object> a(EventParams p) { return p.values; }
}
