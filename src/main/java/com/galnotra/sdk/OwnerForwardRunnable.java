/*
 * Runs the owner's flushTask as it stands at run time, and does nothing when none is set.
 */
package com.galnotra.sdk;

final class OwnerForwardRunnable implements Runnable
{
	final SDKRuntime owner;

	OwnerForwardRunnable(SDKRuntime owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		if (owner.flushTask != null)
		{
			owner.flushTask.run();
		}
	}
}
