package com.galnotra.sdk;

import android.os.Handler;
import android.os.Looper;

import com.galnotra.sdk.base.customerservice.helpshift.HelpShiftCustomerService;

/**
 * The HelpShift delegate of a customer service: the count of new messages is passed on to the
 * service's listener on the main thread.
 */
public final class ServiceHolder implements HelpShiftFacade.Delegate {

    final HelpShiftCustomerService service;

    public ServiceHolder(HelpShiftCustomerService service) {
        this.service = service;
    }

    @Override
    public final void didReceiveNotification(int newMessagesCount) {
        // Posting to the main looper makes the listener run on the main thread, whatever thread
        // the notice arrives on.
        new Handler(Looper.getMainLooper()).post(new ServiceCheckRunnable(this, newMessagesCount));
    }
}
