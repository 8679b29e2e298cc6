package com.mobileapptracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the MobileAppTracker SDK (an ad service outside Maven Central). It keeps the
 * sessions and events it is sent and sends nothing.
 */
public class MobileAppTracker {

    public final String advertiserId;
    public final String conversionKey;
    public volatile int sessions;
    public final List<MATEvent> events = Collections.synchronizedList(new ArrayList<MATEvent>());

    private MobileAppTracker(String advertiserId, String conversionKey) {
        this.advertiserId = advertiserId;
        this.conversionKey = conversionKey;
    }

    public static MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
        return new MobileAppTracker(advertiserId, conversionKey);
    }

    public void measureSession() {
        sessions++;
    }

    public void measureEvent(MATEvent event) {
        events.add(event);
    }
}
