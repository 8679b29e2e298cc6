/*
 * Receives upgrade-check results, which may arrive on any thread, and reposts each one to the main
 * looper as a runnable. That runnable hands the result to the activity's static handlers: an error
 * as a code and message, otherwise the upgrade info.
 */
package com.galnotra.sdk;

import android.os.Handler;
import android.os.Looper;

import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;

public final class AutoLoginCallback implements VersionManager.UpgradeListener
{
	final CommonAutoLoginActivity activity;

	public AutoLoginCallback(CommonAutoLoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onError(int code, String message)
	{
		new Handler(Looper.getMainLooper()).post(new LoginErrorRunnable(this,
				code, message));
	}

	@Override
	public final void onUpgradeInfo(VersionManager.UpgradeInfo result)
	{
		new Handler(Looper.getMainLooper()).post(new LoginResultRunnable(this,
				result));
	}

}
