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
		// The process is killed only when state is 1 when this runs, not when it was posted.
		if (owner.state == 1)
		{
			Process.killProcess(Process.myPid());
		}
	}
}
