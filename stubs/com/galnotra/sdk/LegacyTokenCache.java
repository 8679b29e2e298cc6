package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the token cache of older SDK versions, kept as strings in its own preferences.
 */

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class LegacyTokenCache {

    private static final String TOKEN_KEY = "token";
    private final SharedPreferences preferences;

    public LegacyTokenCache(Context context) {
        preferences = context.getSharedPreferences("com.facebook.SharedPreferencesTokenCachingStrategy.DEFAULT_KEY", 0);
    }

    public static boolean hasToken(Bundle bundle) {
        return bundle.getString(TOKEN_KEY) != null;
    }

    public Bundle load() {
        Bundle bundle = new Bundle();
        for (String key : preferences.getAll().keySet()) {
            bundle.putString(key, preferences.getString(key, null));
        }
        return bundle;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
