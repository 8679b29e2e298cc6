package com.facebook;

/*
 * Stand-in for the Facebook Android SDK (not available here): the access token of the Facebook user who logged in.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import com.galnotra.sdk.AccessTokenException;
import com.galnotra.sdk.AccessTokenSource;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String userId;
    private final String appId;
    private final Date expires;

    public AccessToken(String token, String appId, String userId, Date expires) {
        this.token = token;
        this.appId = appId;
        this.userId = userId;
        this.expires = expires;
    }

    public AccessToken(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), new Date(parcel.readLong()));
    }

    /**
     * A session for the Facebook account chosen: the account id and a fresh random token, valid
     * for an hour.
     */
    public static AccessToken issue(String userId, String appId) {
        return new AccessToken("fb-" + UUID.randomUUID(), appId, userId, new Date(System.currentTimeMillis() + 3600 * 1000L));
    }

    /** The current token, or null when nobody is logged in. */
    public static synchronized AccessToken a() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** The Facebook user id. */
    public String i() {
        return userId;
    }

    /** The token string. */
    public String b() {
        return token;
    }

    public String getApplicationId() {
        return appId;
    }

    public JSONObject j() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("application_id", appId);
        json.put("user_id", userId);
        json.put("expires_at", expires.getTime());
        return json;
    }

    public static AccessToken a(JSONObject json) throws JSONException {
        return new AccessToken(json.getString("token"), json.getString("application_id"), json.getString("user_id"),
                new Date(json.getLong("expires_at")));
    }

    public static AccessToken a(Bundle bundle) {
        if (bundle == null || bundle.getString("token") == null) {
            return null;
        }
        return new AccessToken(bundle.getString("token"), bundle.getString("application_id"), bundle.getString("user_id"),
                new Date(bundle.getLong("expires_at")));
    }

    /**
     * The token of a web login's answer (access_token, user_id, expires_in seconds from now), or null
     * when it holds none.
     */
    public static AccessToken a(List<String> permissions, Bundle bundle, AccessTokenSource source, Date now,
            String appId) {
        String token = bundle.getString("access_token");
        if (token == null) {
            return null;
        }
        long expiresIn = Long.parseLong(bundle.getString("expires_in", "0"));
        return new AccessToken(token, appId, bundle.getString("user_id"), new Date(now.getTime() + expiresIn * 1000L));
    }

    /** The callback of a token refresh. */
    public interface a {
        void onSuccess(AccessToken token);

        void onError(AccessTokenException error);
    }
}
