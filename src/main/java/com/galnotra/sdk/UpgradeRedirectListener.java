/*
 * Prompt button handler that opens the upgrade url with an ACTION_VIEW intent started from the
 * auto-login activity. Any failure, such as having no app that can handle the intent, is logged
 * instead of thrown.
 */
package com.galnotra.sdk;

import android.content.Intent;
import android.net.Uri;

import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;

public final class UpgradeRedirectListener implements PromptDialog.PromptDialogListener
{
	final CommonAutoLoginActivity activity;
	final String url;

	public UpgradeRedirectListener(CommonAutoLoginActivity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(PromptDialog dialog)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(this.url));
			activity.startActivity(intent);
		}
		catch (Exception ex)
		{
			Logger.error("CommonAutoLoginActivity", "upgrade redirect err...", ex);
		}
	}
}
