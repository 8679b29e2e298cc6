package com.galnotra.sdk;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler
{

	final SDKRuntime owner;

	UncaughtHandler(SDKRuntime owner)
	{
		this.owner = owner;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex)
	{
		// Defaults used when the thread is null: id 0 and empty name.
		long tid = 0;
		String tname = "";
		if (thread != null)
		{
			tid = thread.getId();
			tname = thread.getName();
		}

		Logger.logUncaughtException(tid, tname, ex);

		// Chaining keeps the earlier handler's behaviour, such as the system crash handling.
		if (owner.defaultHandler != null)
		{
			// pass the exception on to the previously installed handler
			owner.defaultHandler.uncaughtException(thread, ex);
		}
	}

}
