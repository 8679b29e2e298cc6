/*
 * Logs SDK events through a Facebook app-events logger. When the application exists, initialize
 * calls FacebookSdk.a(application) only if FacebookSdk.a() returns false, then keeps the logger
 * from AppEventsLogger.a. Start repeats that guarded call and passes the application to
 * AppEventsLogger.a. Both report methods do nothing until the logger exists. They copy the
 * non-empty attributes into a Bundle as strings and pass it to logger.a.
 */
package com.galnotra.sdk.base.report.facebook;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galnotra.sdk.AppEventsLogger;
import com.galnotra.sdk.BaseReporter;
import com.galnotra.sdk.FacebookSdk;
import com.galnotra.sdk.LilithSDK;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

/**
 * 帳號訊息上報器facebook版本
 * 
 */
public class FacebookReporter extends BaseReporter {

	/**
	 * 日誌上報器
	 */
	private AppEventsLogger logger;

	@Override
	protected final void initialize() {
		Application application = LilithSDK.getInstance().getApplication();
		if (application != null) {
			if (!FacebookSdk.a()) {
				FacebookSdk.a(application);
			}
			// If the application was null here, the logger stays null and both report methods stay
			// disabled, even if start later finds an application.
			logger = AppEventsLogger.a((Context) application);
		}
	}

	@Override
	protected final void start() {
		Application application = LilithSDK.getInstance().getApplication();
		if (application != null) {
			if (!FacebookSdk.a()) {
				FacebookSdk.a(application);
			}
			AppEventsLogger.a(application);
		}
	}

	@Override
	public void report(String eventName, String eventLabel, Map<String, String> attributes) {
		// Events are dropped when the name is empty or initialize never produced a logger.
		if (!TextUtils.isEmpty(eventName) && logger != null) {
			Bundle parameters = new Bundle();
			if (attributes != null && !attributes.isEmpty()) {
				for (String key : attributes.keySet()) {
					String value = attributes.get(key);
					// Only pairs with a non-empty key and value are added, each as a Bundle
					// string.
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						parameters.putString(key, attributes.get(key));
					}
				}
			}
			logger.a(eventName, parameters);
		}
	}

	@Override
	public void reportWithRevenue(String eventName, String eventLabel, String currency, double revenue, final Map<String, String> attributes) {
		if (!TextUtils.isEmpty(eventName) && logger != null) {
			Bundle parameters = new Bundle();
			if (attributes != null && !attributes.isEmpty()) {
				for (String key : attributes.keySet()) {
					String value = attributes.get(key);
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						parameters.putString(key, attributes.get(key));
					}
				}
			}
			// Currency.getInstance throws for a null currency or one that is not an ISO 4217 code.
			// BigDecimal.valueOf goes through Double.toString, so 4.99 stays 4.99. The event name
			// only gates this call and is not passed on.
			logger.a(BigDecimal.valueOf(revenue), Currency.getInstance(currency), parameters);
		}
	}
}
