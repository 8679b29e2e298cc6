/*
 * Forwards an integer rating result to the rate callback given at construction; when that callback
 * is null, the result is dropped.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.customerservice.helpshift.HelpShiftCustomerService;

public final class HelpShiftResultAdapter implements IntResultListener
{
	final HelpShiftCustomerService service;
	final CustomerServiceCallbacks.RateCallback callback;

	public HelpShiftResultAdapter(HelpShiftCustomerService service,
			CustomerServiceCallbacks.RateCallback callback)
	{
		this.service = service;
		this.callback = callback;
	}

	@Override
	public final void onResult(int result)
	{
		CustomerServiceCallbacks.RateCallback callback = this.callback;
		if (callback != null)
		{
			callback.onRateResult(result);
		}
	}
}
