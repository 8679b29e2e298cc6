/*
 * Main-thread step that passes the callback's activity and the upgrade info to the activity's
 * static handler.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;

final class LoginResultRunnable implements Runnable
{
	final AutoLoginCallback outer;
	final VersionManager.UpgradeInfo result;

	LoginResultRunnable(AutoLoginCallback outer, VersionManager.UpgradeInfo result)
	{
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run()
	{
		CommonAutoLoginActivity.handleUpgradeInfo(outer.activity, result);
	}
}
