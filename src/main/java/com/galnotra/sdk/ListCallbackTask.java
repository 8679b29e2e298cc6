/*
 * Reports the end of a consume-all operation by passing the purchase list held in the shared
 * refresh state to that state's consume-all callback.
 */
package com.galnotra.sdk;

import java.util.List;

final class ListCallbackTask implements Runnable {
    final RefreshState state;
    final List items;

    ListCallbackTask(RefreshState state, List items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public final void run() {
        BillingHelper.ConsumeAllCallback callback = this.state.consumeAllCallback;
        List list = this.state.purchases;
        List results = this.items;
        callback.onConsumeFinished(list);
    }
}
