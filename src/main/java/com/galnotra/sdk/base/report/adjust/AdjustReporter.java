/*
 * Sends analytics events to Adjust. init reads the app token, starts Adjust in the production
 * environment with ERROR logging and caches the android id and MAC address. Each report builds an
 * AdjustEvent from the event token, adds the event name, non-empty extra parameters, optional
 * revenue and the cached device values, then tracks it. Pause and resume are passed straight to
 * Adjust.
 */
package com.galnotra.sdk.base.report.adjust;

import android.app.Application;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.galnotra.sdk.BaseReporter;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.common.util.AppUtils;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * Reporter for Adjust.
 */

public class AdjustReporter extends BaseReporter {

    private String androidId;
    private String macAddress;

    @Override
    protected final void init() {
        Application app = LilithSDK.getInstance().getApplication();
        // Without an Application, Adjust is never configured and the cached device values stay
        // null.
        if (null != app) {
            // A missing key gives a null token, which is passed to AdjustConfig as is.
            String appToken = AppUtils.getConfigValue(app, "lilith_sdk_adjust_app_token", String.class, null);
            AdjustConfig config = new AdjustConfig(app, appToken, "production");
            config.setLogLevel(LogLevel.ERROR);
            Adjust.onCreate(config);
            androidId = DeviceUtils.getAndroidId(app);
            macAddress = DeviceUtils.getMacAddress(app);
        }
    }

    @Override
    protected final void shutdown() {

    }

    @Override
    public void report(String newEventName, String adjustEventToken, Map<String, String> additions) {
        // Both the event name and the Adjust token are required; otherwise the event is dropped
        // silently.
        if (!TextUtils.isEmpty(newEventName) && !TextUtils.isEmpty(adjustEventToken)) {
            AdjustEvent event = new AdjustEvent(adjustEventToken);
            event.addCallbackParameter("new_event_name", newEventName);

            if (null != additions && !additions.isEmpty()) {
                Iterator<String> keyIt = additions.keySet().iterator();
                while (keyIt.hasNext()) {
                    String key = keyIt.next();
                    String val = additions.get(key);
                    // Entries with an empty key or value are skipped; for example
                    // {"level":"5","note":""} adds only level.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                        event.addCallbackParameter(key, val);
                    }
                }
            }

            addDeviceCallbackParameters(event);

            Adjust.trackEvent(event);
        }
    }

    @Override
    public void reportWithRevenue(String newEventName, String adjustEventToken, String priceCurrency, double revenue, Map<String, String> additions) {
        if (!TextUtils.isEmpty(newEventName) && !TextUtils.isEmpty(adjustEventToken)) {
            AdjustEvent event = new AdjustEvent(adjustEventToken);
            event.addCallbackParameter("new_event_name", newEventName);

            if (null != additions && !additions.isEmpty()) {
                Iterator<String> keyIt = additions.keySet().iterator();
                while (keyIt.hasNext()) {
                    String key = keyIt.next();
                    String val = additions.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                        event.addCallbackParameter(key, val);
                    }
                }
            }

            // priceCurrency is passed through unchecked, even if null or empty.
            event.setRevenue(revenue, priceCurrency);

            addDeviceCallbackParameters(event);

            Adjust.trackEvent(event);
        }
    }

    @Override
    public void reportPause() {
        // Forwarding these lifecycle calls lets Adjust track sessions.
        Adjust.onPause();
    }

    @Override
    public void reportResume() {
        Adjust.onResume();
    }

    /**
     * Uses the values cached by init, which are null if init did not run or found no Application.
     */
    private void addDeviceCallbackParameters(AdjustEvent event) {
        if (null != event) {
            event.addCallbackParameter("android_id", androidId);
            event.addCallbackParameter("mac_address", macAddress);
        }
    }
}
