package com.galnotra.sdk;

import com.galnotra.sdk.common.util.AppUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class VersionCheckTask implements Runnable {
    final VersionManager mgr;

    VersionCheckTask(VersionManager mgr) {
        this.mgr = mgr;
    }

    @Override
    public final void run() {
        // Clears any earlier result and enters STATE_LOADING before the request is sent.
        mgr.startLoading();
        Map<String, String> headers = new HashMap<>();
        String appId = SDKRuntime.getInstance().getReadableConfig().getString("app_id");
        headers.put("app_id", appId);
        StringBuilder lang = null;
        Locale locale = AppUtils.getAppLocale(SDKRuntime.getInstance().getContext());

        // numeric language type sent to the server; 2 is also the fallback
        int supportType = 2;
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if ("zh".equalsIgnoreCase(language)) {
                if ("cn".equalsIgnoreCase(country) || "sg".equalsIgnoreCase(country)) {
                    supportType = 0;
                } else {
                    supportType = 1;
                }
            } else if ("en".equalsIgnoreCase(language)) {
                supportType = 2;
            } else if ("ru".equalsIgnoreCase(language)) {
                supportType = 3;
            } else if ("de".equalsIgnoreCase(language)) {
                supportType = 4;
            } else if ("es".equalsIgnoreCase(language)) {
                supportType = 5;
            } else if ("fr".equalsIgnoreCase(language)) {
                supportType = 6;
            } else if ("pt".equalsIgnoreCase(language)) {
                supportType = 7;
            }
        }

        lang = new StringBuilder().append(supportType);
        headers.put("lang", lang.toString());
        // os_type and version identify this client's platform and installed version code to the
        // server.
        headers.put("os_type", "1");
        headers.put("version", "" + AppUtils.getVersionCode(SDKRuntime.getInstance().getContext()));


        // The same path and headers are passed to the proxy listener and to the request; the final
        // argument 3 goes to the engine as is.
        ProxyCheckRequestListener listener = new ProxyCheckRequestListener(new VersionResponseListener(this),
                "/api/sdk/version", headers);

        SDKRuntime.getInstance().getHttpEngine().postSecureWithRetry(SdkConstants.HttpsConstants.getHost(),
                SdkConstants.HttpsConstants.getPort(), "/api/sdk/version", headers, null, listener, 3);
    }
}
