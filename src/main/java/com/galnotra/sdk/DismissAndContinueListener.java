/*
 * Prompt button handler that closes the dialog if one is given, then lets the auto-login activity
 * carry on through its static continueAfterPrompt.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;

public final class DismissAndContinueListener implements PromptDialog.PromptDialogListener
{
	final CommonAutoLoginActivity activity;

	public DismissAndContinueListener(CommonAutoLoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(PromptDialog dialog)
	{
		if (dialog != null)
		{
			dialog.dismiss();
		}

		CommonAutoLoginActivity.continueAfterPrompt(activity);
	}
}
