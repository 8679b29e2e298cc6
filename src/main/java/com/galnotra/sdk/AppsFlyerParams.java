/*
 * Gathers the parameter names used as keys for tracking data, so code that builds or reads these
 * parameters can share one spelling.
 */
package com.galnotra.sdk;

public interface AppsFlyerParams {
    /**
     * Key values follow mixed styles: some are lower case with an af_ prefix, some are camelCase
     * and some use underscores. A lookup matches the string value, not the field name, so each
     * value must be copied exactly.
     */
    public static final String timestampKey = "af_timestamp";
    public static final String appsflyerKeyName = "appsflyerKey";
    public static final String uidKey = "uid";
    public static final String channelKey = "channel";
    /**
     * "channel" and "af_latestchannel" are distinct keys and must not be merged; the same holds
     * for the install-store and current-store keys below.
     */
    public static final String latestChannelKey = "af_latestchannel";
    public static final String eventNameKey = "eventName";
    public static final String eventValueKey = "eventValue";
    public static final String installStoreKey = "af_installstore";
    public static final String currentStoreKey = "af_currentstore";
    public static final String deeplinkKey = "af_deeplink";
    public static final String preinstallNameKey = "af_preinstall_name";
    public static final String advertiserIdKey = "advertiserId";
    public static final String advertiserIdEnabledKey = "advertiserIdEnabled";
    public static final String appIdKey = "app_id";
    /**
     * The value here is "devkey", which is a different key from "appsflyerKey" above.
     */
    public static final String devKeyKey = "devkey";
    public static final String timeInAppKey = "time_in_app";
    public static final String statTypeKey = "statType";
    public static final String platformKey = "platform";
    public static final String launchCounterKey = "launch_counter";
    public static final String timePassedSinceLastLaunchKey = "timepassedsincelastlaunch";
    public static final String senderPackageNameKey = "senderPackageName";
    public static final String packageNameKey = "packageName";
    public static final String androidIdKey = "android_id";
    public static final String gcdConversionDataTimingKey = "gcd_conversion_data_timing";
}
