package com.galnotra.sdk;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler
{

	final SDKRuntime owner;
	final LilithSDK sdk;

	UncaughtHandler(SDKRuntime owner)
	{
		this.owner = owner;
		this.sdk = null;
	}

	/**
	 * The game's process: the crash goes to the SDK process's log through the remote service.
	 */
	UncaughtHandler(LilithSDK sdk)
	{
		this.owner = null;
		this.sdk = sdk;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex)
	{
		// Defaults used when the thread is null: id 0 and empty name.
		long threadId = 0;
		String threadName = "";
		if (thread != null)
		{
			threadId = thread.getId();
			threadName = thread.getName();
		}

		if (sdk != null)
		{
			sdk.log(thread, ex);
			if (sdk.defaultHandler != null)
			{
				sdk.defaultHandler.uncaughtException(thread, ex);
			}
			return;
		}

		Logger.reportCrash(threadId, threadName, ex);

		// Chaining keeps the earlier handler's behaviour, such as the system crash handling.
		if (owner.defaultHandler != null)
		{
			// pass the exception on to the previously installed handler
			owner.defaultHandler.uncaughtException(thread, ex);
		}
	}

}
