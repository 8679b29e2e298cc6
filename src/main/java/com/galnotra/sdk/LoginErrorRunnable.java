/*
 * Main-thread step that takes the activity held by the posting callback and passes it, with the
 * upgrade-check error code and message, to the activity's static error handler.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;

final class LoginErrorRunnable implements Runnable
{
	final AutoLoginCallback outer;
	final int code;
	final String message;

	LoginErrorRunnable(AutoLoginCallback outer, int code, String message)
	{
		this.outer = outer;
		this.code = code;
		this.message = message;
	}

	@Override
	public final void run()
	{
		CommonAutoLoginActivity.handleUpgradeError(outer.activity, code, message);
	}
}
