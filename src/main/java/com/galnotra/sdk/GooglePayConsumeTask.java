/*
 * Runs a consume-all pass over the manager's transactions, giving it a listener that only logs the
 * count, so nothing is reported back to whoever scheduled the task.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;

public final class GooglePayConsumeTask
        implements Runnable {

    final GooglePayManager manager;

    public GooglePayConsumeTask(GooglePayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        BillingHelper.ConsumeAllCallback callback = new GooglePayConsumeListener(this);
        GooglePayManager.consumeAllTransactions(this.manager, callback);
    }
}
