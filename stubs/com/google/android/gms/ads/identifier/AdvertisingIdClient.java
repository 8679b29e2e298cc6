// Stand-in for the Play services client library: the advertising id client.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The device's advertising id: made once (a random UUID) and kept in a preferences file of its own. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {}

    /**
     * Allows main-thread calls; Play services throws IllegalStateException there.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.ads.identifier", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        Info(String id) { this.id = id; }
        public String getId() { return id; }
    }
}
