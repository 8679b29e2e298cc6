/*
 * Connects the HelpShift support SDK behind CustomerServiceProxy. init reads three config values,
 * installs HelpShift with in-app notifications enabled and registers a ServiceHolder wrapping this
 * object as its delegate, and only then sets initialized. Every display and locale method silently
 * does nothing while that flag is false, so init must succeed first. showConversation and showFAQs
 * attach metadata built from the device, the current user, the caller's Bundle and any unhandled
 * transactions. The listener set here is read back by other classes through the static
 * getListener.
 */
package com.galnotra.sdk.base.customerservice.helpshift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galnotra.sdk.AbstractLilithSDK;
import com.galnotra.sdk.AppContextProvider;
import com.galnotra.sdk.CustomerServiceCallbacks.CustomerServiceListener;
import com.galnotra.sdk.CustomerServiceCallbacks.RateCallback;
import com.galnotra.sdk.CustomerServiceProxy;
import com.galnotra.sdk.HelpShiftFacade;
import com.galnotra.sdk.HelpShiftResultAdapter;
import com.galnotra.sdk.HelpShiftSdk;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.ServiceHolder;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.util.AppUtils;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HelpShiftCustomerService extends CustomerServiceProxy {

	private boolean initialized = false;

	private CustomerServiceListener listener;



	@Override
	protected final void init(Context context) {
		// Cleared first so that a skipped or failed init leaves every public method a no-op.
		initialized = false;
		if ( null!=context ) {
			HelpShiftSdk.setProvider( AppContextProvider.getInstance());
			String key = AppUtils.getConfigValue(context, "lilith_sdk_helpshift_api_key", null);
			String domain = AppUtils.getConfigValue(context, "lilith_sdk_helpshift_domain", null);
			String appId = AppUtils.getConfigValue(context, "lilith_sdk_helpshift_app_id", null);
			// All three values are required; if any is missing or empty, HelpShift is not
			// installed and initialized stays false.
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(appId)) {
				AbstractLilithSDK sdk = this.mCaller;
				// mCaller supplies the Application that install needs; without it nothing is
				// installed.
				if ( null!=sdk ) {
					try {
						HashMap<String, Object> config = new HashMap<String, Object>();
						config.put("enableInAppNotification", true);
						HelpShiftSdk.install(sdk.getApplication(), key, domain, appId, config);
						HelpShiftFacade.setDelegate( new ServiceHolder( this));
						// Reached only after install and setDelegate both return; an exception
						// from either is printed and leaves the flag false.
						initialized = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}


	@Override
	protected final void shutdown() {

	}

	@Override
	public void setCustomerServiceListener(CustomerServiceListener listener) {
		this.listener = listener;
	}

	@Override
	public void setLocale(Locale locale) {
		if ( initialized ) {
			if ( null!=locale ) {
				String langCode = locale.getLanguage();
				String country = locale.getCountry();
				// For example, a Locale of language "zh" and country "TW" gives "zh_TW", while a
				// Locale with no country sends just "zh".
				if ( !TextUtils.isEmpty( country) ) {
					langCode += "_"+country;
				}
				HelpShiftFacade.setLanguage( langCode);
			}
		}
	}

	@Override
	public void showConversation(Activity from, Bundle extras) {
		if ( initialized ) {
			if ( null!=from ) {
				HashMap customMetaData = buildCustomMetadata( extras);
				// buildCustomMetadata returns null when nothing was collected, so the overload
				// without metadata is used then.
				if ((null != customMetaData) && !customMetaData.isEmpty()) {
					HelpShiftFacade.showConversation(from, customMetaData);
				} else {
					HelpShiftFacade.showConversation( from);
				}
			}
		}
	}

	@Override
	public void showFAQs(Activity from, Bundle extras) {
		if ( initialized ) {
			if ( null!=from ) {
				HashMap customMetaData = buildCustomMetadata( extras);
				if ((null != customMetaData) && !customMetaData.isEmpty()) {
					HelpShiftFacade.showFAQs(from, customMetaData);
				} else {
					HelpShiftFacade.showFAQs( from);
				}
			}
		}
	}

	@Override
	public void showRate(Activity from, String appUid, RateCallback callback) {
		if ( initialized ) {
			if ( !TextUtils.isEmpty( appUid) ) {
				// A non-empty appUid is required; the callback is wrapped in an adapter only when
				// one is given, otherwise null is passed.
				HelpShiftFacade.showRateDialog( appUid, (null!=callback)?new HelpShiftResultAdapter(this, callback):null);
			}
		}
	}

	/**
	 * Returns {"hs-custom-metadata": inner map}, or null when the inner map is empty; the inner
	 * map holds the android id, timezone name, user uid, String-valued Bundle entries, joined
	 * transaction ids and "hs-tags" as a String array.
	 */
	private HashMap buildCustomMetadata( Bundle config ) {
		HashMap customMetaData = new HashMap();

		AbstractLilithSDK sdk = this.mCaller;
		if ( null!=sdk ) {
			customMetaData.put("android id", DeviceUtils.getAndroidId(sdk.getApplication()));
		}

		String systemTimeZoneName = DeviceUtils.getTimezoneName();
		if (!TextUtils.isEmpty(systemTimeZoneName)) {
			customMetaData.put("system time", systemTimeZoneName);
		}

		User user = LilithSDK.getInstance().queryCurrentUser();
		if ( null!=user) {
			customMetaData.put("lilith ID", user.getAppUid());
		}

		ArrayList tags = new ArrayList();

		if ( null!=config && !config.isEmpty() ) {
			Set<String> keys = config.keySet();
			for(String key:keys) {
				// The "tags" entry is read as a string list and merged into the tag list instead
				// of being stored as metadata; other keys keep only String values, anything else
				// is dropped.
				if ("tags".equals( key) ) {
					List list = config.getStringArrayList(key);
					if ((null!=list) && !list.isEmpty()) {
						tags.addAll(list);
					}
				} else {
					if ( !TextUtils.isEmpty( key) ) {
						Object value = config.get( key);
						if ( value instanceof String) {
							customMetaData.put( key, value);
						}
					}
				}
			}
		}

		List<String> transactionIdList = LilithSDK.getInstance().getUnHandledTransactions();
		// For example, unhandled ids ["a1","b2"] store "transaction id" = "a1,b2" and add the tag
		// "transaction".
		if ((null != transactionIdList) && !transactionIdList.isEmpty()) {
			tags.add("transaction");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < transactionIdList.size(); i++) {
				sb.append(transactionIdList.get(i));
				if (i < transactionIdList.size() - 1) {
					sb.append(",");
				}
			}
			customMetaData.put("transaction id", sb.toString());
		}

		// Tags are stored as a String[] and only when at least one exists.
		if (!tags.isEmpty()) {
			customMetaData.put("hs-tags", tags.toArray(new String[tags.size()]));
		}

		HashMap result;
		if (customMetaData.isEmpty()) {
			result = null;
		} else {
			result = new HashMap();
			result.put("hs-custom-metadata", customMetaData);
		}
		return result;
	}

	/**
	 * Static so holders of an instance, such as the delegate, can read its listener.
	 */
	public static CustomerServiceListener getListener( HelpShiftCustomerService service ) {
		return service.listener;
	}
}
