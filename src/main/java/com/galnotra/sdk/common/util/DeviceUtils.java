package com.galnotra.sdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.TimeZone;

/**
 * The device's facts: network state, system version, model and ids.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The active network, or null when there is none (or no context).
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is not connected counts as none.
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * "wifi", "mobile", another network's type name, or "none".
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null) {
            return "none";
        }
        // Any other type, ethernet for example, returns the platform's own type name unchanged.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return info.getTypeName();
        }
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidId(Context context) {
        // A null context gives null instead of throwing.
        return context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }

    /**
     * The Google advertising id from Play services, or "" where Play services can't give it.
     * It blocks, so it must not run on the main thread.
     */
    public static String getGoogleAdId(Context context) {
        // Catching Throwable also turns a missing Play services library (a NoClassDefFoundError)
        // into "". A null context ends up here too.
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            return id != null ? id : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        if (context != null) {
            // Taken from the application context, so the WifiManager holds no reference to an
            // activity.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
            if (info != null) {
                return info.getMacAddress();
            }
        }
        return null;
    }

    public static String getTimezoneName() {
        return TimeZone.getDefault().getID();
    }
}
