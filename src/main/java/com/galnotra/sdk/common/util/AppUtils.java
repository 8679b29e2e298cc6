package com.galnotra.sdk.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.galnotra.sdk.R;
import com.galnotra.sdk.SdkConstants;

import java.util.Locale;

/**
 * The app's own facts: the SDK settings in the manifest's application meta-data, its versions,
 * its launcher activity and its locale.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * A null context or an unknown package gives null, and every getConfigValue then returns its
     * default.
     */
    private static Bundle getMetaData(Context context) {
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The meta-data value under key when it has the type of defValue, else defValue.
     */
    public static <T> T getConfigValue(Context context, String key, Class<T> type, T defValue) {
        Bundle metaData = getMetaData(context);
        if (metaData != null && metaData.containsKey(key)) {
            Object value = metaData.get(key);
            // A value of another type falls through to defValue; the only exception is the String
            // case below.
            if (type.isInstance(value)) {
                return type.cast(value);
            }
            // aapt stores a number-looking string value as a number.
            if (type == String.class && value != null) {
                return type.cast(value.toString());
            }
        }
        return defValue;
    }

    /**
     * Only a Boolean entry counts. A key written as the text "yes" returns defValue.
     */
    public static boolean getConfigValue(Context context, String key, boolean defValue) {
        return getConfigValue(context, key, Boolean.class, defValue);
    }

    public static String getConfigValue(Context context, String key, String defValue) {
        return getConfigValue(context, key, String.class, defValue);
    }

    /**
     * Only an Integer entry counts. A float or a string entry returns defValue.
     */
    public static int getConfigValue(Context context, String key, int defValue) {
        return getConfigValue(context, key, Integer.class, defValue);
    }

    /**
     * The activity the launcher starts, with its declared attributes, or null.
     */
    public static ActivityInfo getMainActivityInfo(Context context) {
        // Returns the first launcher activity of this package that has activityInfo. If the lookup
        // by component fails, the resolve result itself is returned.
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(context.getPackageName());
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                if (info.activityInfo != null) {
                    try {
                        return pm.getActivityInfo(new ComponentName(info.activityInfo.packageName,
                                info.activityInfo.name), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        return info.activityInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Read from the SDK's resources rather than the app's package, so these name the SDK build.
     * Unlike the app-version getters, they need a non-null context.
     */
    public static String getSDKVersionName(Context context) {
        return context.getString(R.string.lilith_sdk_version_name);
    }

    public static int getSDKVersionCode(Context context) {
        return context.getResources().getInteger(R.integer.lilith_sdk_version_code);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = context != null ? getPackageInfo(context) : null;
        // 0 both for a null context and for a package that is not found.
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = context != null ? getPackageInfo(context) : null;
        return info != null ? info.versionName : null;
    }

    public static Locale getAppLocale(Context context) {
        // Without a context this falls back to the JVM default locale, which may differ from the
        // app's configured one.
        return context != null ? context.getResources().getConfiguration().locale : Locale.getDefault();
    }

    /**
     * The distribution channel given in the manifest's meta-data, or "".
     */
    public static String getChannelID(Context context) {
        // Because of the String branch in getConfigValue, a numeric channel id still comes back as
        // text: an entry stored as 3 returns "3". A missing key returns "".
        return getConfigValue(context, SdkConstants.HttpsConstants.PARAM_CHANNEL_ID, "");
    }
}
