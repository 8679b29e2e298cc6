package com.galnotra.sdk;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HelpShift SDK's install entry (a customer-service service outside Maven
 * Central; the project names its pieces in this package). It checks and keeps the install
 * values and talks to no server.
 */
public class HelpShiftSdk {

    private static AppContextProvider provider;

    /** The values of the last successful install: apiKey, domain, appId and the config entries. */
    public static volatile Map<String, Object> installed;

    public static void setProvider(AppContextProvider contextProvider) {
        provider = contextProvider;
    }

    public static void install(Application application, String apiKey, String domain, String appId,
            Map<String, Object> config) {
        if (provider == null) {
            throw new IllegalStateException("no provider set before install");
        }
        if (application == null || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("install needs an application, api key, domain and app id");
        }
        provider.setContext(application);
        Map<String, Object> values = new HashMap<String, Object>();
        if (config != null) {
            values.putAll(config);
        }
        values.put("apiKey", apiKey);
        values.put("domain", domain);
        values.put("appId", appId);
        installed = values;
    }
}
