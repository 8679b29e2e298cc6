/*
 * Posted step that passes index to the new-messages listener on the holder's service, and does
 * nothing if no listener is registered when it runs.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.customerservice.helpshift.HelpShiftCustomerService;

final class ServiceCheckRunnable implements Runnable
{
	final ServiceHolder holder;
	final int index;

	ServiceCheckRunnable(ServiceHolder holder, int index)
	{
		this.holder = holder;
		this.index = index;
	}

	@Override
	public final void run()
	{
		if (HelpShiftCustomerService.getListener(holder.service) != null)
		{
			HelpShiftCustomerService.getListener(holder.service).onNewMessages(index);
		}
	}
}
