/*
 * Runnable that performs one version check. It marks the VersionManager as loading, builds headers
 * with the app id, a numeric language, the OS type and the app's version code, and posts them over
 * HTTPS with a retry argument of 3. The reply reaches a VersionResponseListener, wrapped in a
 * ProxyCheckRequestListener, which writes the result back to the manager.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.common.util.AppUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class VersionCheckTask implements Runnable {
    final VersionManager manager;

    VersionCheckTask(VersionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Set first, so that once this runs, attachListener sees LOADING and does not post another
        // check.
        manager.startLoading();
        Map<String, String> headers = new HashMap<>();
        headers.put("app_id", SDKRuntime.getInstance().getReadableConfig().getString("app_id"));
        Locale locale = AppUtils.getAppLocale(SDKRuntime.getInstance().getContext());

        // numeric language type sent to the server; English is also the fallback
        int languageIndex = SdkConstants.LanguageIndex.ENGLISH;
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // For Chinese, the country picks the script: zh_CN and zh_SG give simplified, while
            // zh_TW, zh_HK or zh with no country give traditional. Languages not listed here, such
            // as ja, keep the English value, as does a null locale.
            if ("zh".equalsIgnoreCase(language)) {
                if ("cn".equalsIgnoreCase(country) || "sg".equalsIgnoreCase(country)) {
                    languageIndex = SdkConstants.LanguageIndex.CHINESE_SIMPLIFIED;
                } else {
                    languageIndex = SdkConstants.LanguageIndex.CHINESE_TRADITIONAL;
                }
            } else if ("en".equalsIgnoreCase(language)) {
                languageIndex = SdkConstants.LanguageIndex.ENGLISH;
            } else if ("ru".equalsIgnoreCase(language)) {
                languageIndex = SdkConstants.LanguageIndex.RUSSIAN;
            } else if ("de".equalsIgnoreCase(language)) {
                languageIndex = SdkConstants.LanguageIndex.GERMAN;
            } else if ("es".equalsIgnoreCase(language)) {
                languageIndex = SdkConstants.LanguageIndex.SPANISH;
            } else if ("fr".equalsIgnoreCase(language)) {
                languageIndex = SdkConstants.LanguageIndex.FRENCH;
            } else if ("pt".equalsIgnoreCase(language)) {
                languageIndex = SdkConstants.LanguageIndex.PORTUGUESE;
            }
        }

        headers.put("lang", String.valueOf(languageIndex));
        headers.put("os_type", "1");
        // The version code is sent as a decimal string.
        headers.put("version", "" + AppUtils.getVersionCode(SDKRuntime.getInstance().getContext()));


        ProxyCheckRequestListener listener = new ProxyCheckRequestListener(new VersionResponseListener(this),
                SdkConstants.HttpsConstants.PATH_VERSION, headers);

        // The same headers map goes to the listener and to the request.
        SDKRuntime.getInstance().getHttpEngine().postSecureWithRetry(SdkConstants.HttpsConstants.getHost(),
                SdkConstants.HttpsConstants.getPort(), SdkConstants.HttpsConstants.PATH_VERSION, headers, null, listener, 3);
    }
}
