package com.galnotra.sdk;

import android.os.Process;

final class KillProcessRunnable implements Runnable
{

	final SDKRuntime owner;

	KillProcessRunnable(SDKRuntime owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// The process is killed only when state is STATE_READY when this runs, not when it was
		// posted.
		if (owner.state == SDKRuntime.STATE_READY)
		{
			Process.killProcess(Process.myPid());
		}
	}
}
