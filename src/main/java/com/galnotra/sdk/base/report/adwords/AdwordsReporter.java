/*
 * Reads a conversion id and three labels from the app config during initialize, then sends
 * conversion pings through the AdWords conversion reporter. Initialize sends the install ping,
 * each resume sends the launch ping, and revenue reports send a purchase ping with amount and
 * currency. Each ping is skipped unless both the id and its own label are non-empty. The start and
 * plain report methods do nothing, so events without revenue never reach AdWords.
 */
package com.galnotra.sdk.base.report.adwords;

import android.text.TextUtils;

import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.galnotra.sdk.BaseReporter;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.common.util.AppUtils;

import java.util.Map;

/**
 * 帳號訊息上報器Adwords版本
 * 
 */
public class AdwordsReporter extends BaseReporter {

	/**
	 * adwords conversion id
	 */
	private String conversionId;

	/**
	 * adwords 安裝label
	 */
	private String installLabel;

	/**
	 * adwords resume label
	 */
	private String launchLabel;

	/**
	 * adwords 購買label
	 */
	private String purchaseLabel;

	/**
	 * 上報安裝
	 */
	private void reportInstall() {
		// The final false marks the install ping as not repeatable, and "0.00" sends it with no
		// conversion value.
		if (!TextUtils.isEmpty(conversionId) && !TextUtils.isEmpty(installLabel)) {
			AdWordsConversionReporter.reportWithConversionId(SDKRuntime.getInstance().getContext(), conversionId,
					installLabel, "0.00", false);
		}
	}

	@Override
	protected final void initialize() {
		// Every lookup defaults to null, so a missing key leaves its field null, and
		// TextUtils.isEmpty then treats it like an empty string and turns off the matching ping.
		conversionId = AppUtils.getConfigValue(SDKRuntime.getInstance().getContext(), "lilith_sdk_adwords_conversion_id",
				String.class, null);
		installLabel = AppUtils.getConfigValue(SDKRuntime.getInstance().getContext(), "lilith_sdk_adwords_install_label",
				String.class, null);
		launchLabel = AppUtils.getConfigValue(SDKRuntime.getInstance().getContext(), "lilith_sdk_adwords_launch_label",
				String.class, null);
		purchaseLabel = AppUtils.getConfigValue(SDKRuntime.getInstance().getContext(), "lilith_sdk_adwords_purchase_label",
				String.class, null);
		// The install ping is sent here, once per initialize call, only when the id and install
		// label were both found.
		if (!TextUtils.isEmpty(conversionId) && !TextUtils.isEmpty(installLabel)) {
			AdWordsConversionReporter.reportWithConversionId(SDKRuntime.getInstance().getContext(), conversionId,
					installLabel, "0.00", false);
		}
	}

	@Override
	protected final void start() {

	}

	@Override
	public void report(String eventName, String eventLabel, Map<String, String> attributes) {

	}

	@Override
	protected void reportResume() {
		// Passing true lets the launch ping repeat, so it is sent again on every resume.
		if (!TextUtils.isEmpty(conversionId) && !TextUtils.isEmpty(launchLabel)) {
			AdWordsConversionReporter.reportWithConversionId(SDKRuntime.getInstance().getContext(), conversionId,
					launchLabel, "0.00", true);
		}
	}

	@Override
	public void reportWithRevenue(String eventName, String eventLabel, String currency, double revenue,
			Map<String, String> attributes) {
		// Currency must also be non-empty. The revenue + "" step gives Double.toString text, e.g.
		// 4.99 becomes "4.99" and 5 becomes "5.0". The event name, label and attributes are not
		// used.
		if (!TextUtils.isEmpty(conversionId) && !TextUtils.isEmpty(purchaseLabel) && !TextUtils.isEmpty(currency)) {
			AdWordsConversionReporter.reportWithConversionId(SDKRuntime.getInstance().getContext(), conversionId,
					purchaseLabel, revenue + "", currency, true);
		}
	}

}
