/*
 * Forwards SDK events to AppsFlyer. Initialize and start each read the token from the app config
 * and hand it and the application to AppsFlyerLib. On API 14 and later, start also registers a
 * lifecycle callback object built around this reporter, and stop unregisters that same object.
 * Stop therefore only has an effect after start. Report logs a named event with its non-empty
 * attributes, while reportWithRevenue always logs a fixed purchase event with currency and revenue
 * added.
 */
package com.galnotra.sdk.base.report.appsflyer;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.galnotra.sdk.AppsFlyerLifecycleCallbacks;
import com.galnotra.sdk.BaseReporter;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.common.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 帳號訊息上報器AppsFlyer版本
 * 
 */
public class AppsFlyerReporter extends BaseReporter {

	/**
	 * android底層提供的切到後台與在到前台的 callback
	 */
	private Object lifecycleCallbacks;

	@Override
	protected final void initialize() {
		// A null application, meaning the SDK has not been given one yet, makes this a no-op.
		Application application = LilithSDK.getInstance().getApplication();
		if (application != null) {
			String appsFlyerToken = AppUtils.getConfigValue(application, "lilith_sdk_apps_flyer_token", String.class, null);
			AppsFlyerLib.b(appsFlyerToken);
			AppsFlyerLib.a(application);
		}
	}

	@Override
	protected final void start() {
		Application application = LilithSDK.getInstance().getApplication();
		if (application != null) {
			String appsFlyerToken = AppUtils.getConfigValue(application, "lilith_sdk_apps_flyer_token", String.class, null);
			AppsFlyerLib.b(appsFlyerToken);
			AppsFlyerLib.a(application);
			// API 14 is the level that added Application.registerActivityLifecycleCallbacks.
			if (Build.VERSION.SDK_INT >= 14) {
				lifecycleCallbacks = new AppsFlyerLifecycleCallbacks(this);
				application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lifecycleCallbacks);
			}
		}
	}

	/**
	 * 停止
	 */
	@Override
	protected final void stop() {
		Application application = LilithSDK.getInstance().getApplication();
		if (application != null) {
			if (Build.VERSION.SDK_INT >= 14) {
				// The instanceof check is false while the field is null, e.g. when stop runs
				// before start or on API below 14, so unregistering is skipped.
				if (lifecycleCallbacks instanceof Application.ActivityLifecycleCallbacks) {
					application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lifecycleCallbacks);
				}
			}
		}
	}

	@Override
	public void report(String eventName, String token,Map<String, String> attributes) {
		// A null or empty event name drops the whole event.
		if (!TextUtils.isEmpty(eventName)) {
			Map<String, Object> eventValue = new LinkedHashMap<String, Object>();
			if (attributes != null && !attributes.isEmpty()) {
				for (String key : attributes.keySet()) {
					String value = attributes.get(key);
					// Pairs with an empty key or value are left out, e.g. {"level":"3","note":""}
					// sends only level. The LinkedHashMap keeps the caller's iteration order.
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						eventValue.put(key, attributes.get(key));
					}
				}
			}
			AppsFlyerLib.a(SDKRuntime.getInstance().getContext(), eventName, eventValue);
		}
	}

	@Override
	public void reportWithRevenue(String eventName, String token,String currency, double revenue,Map<String, String> attributes) {
		// Unlike report, there is no event name check. The name and token are ignored and the
		// event is always sent as "af_purchase".
		Map<String, Object> eventValue = new LinkedHashMap<String, Object>();
		if (attributes != null && !attributes.isEmpty()) {
			for (String key : attributes.keySet()) {
				String value = attributes.get(key);
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
					eventValue.put(key, attributes.get(key));
				}
			}
		}
		// These puts come after the copy, so they replace any attribute with the same key. The
		// currency is not checked here and may be null. The revenue is autoboxed to a Double.
		eventValue.put("af_currency", currency);
		eventValue.put("af_revenue", revenue);
		AppsFlyerLib.a(SDKRuntime.getInstance().getContext(), "af_purchase", eventValue);
	}
}
