/*
 * Ends a login step by reporting to the owning auto-login activity: success calls onLoginSuccess,
 * and failure passes the error code to onLoginFailure.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;

public final class AutoLoginStep extends LoginStep
{
	final CommonAutoLoginActivity activity;

	public AutoLoginStep(CommonAutoLoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final void onSuccess()
	{
		this.activity.onLoginSuccess();
	}

	@Override
	protected final void onFailure(int error)
	{
		this.activity.onLoginFailure(error);
	}

}
