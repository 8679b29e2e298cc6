/*
 * Delivers a single consume result to the consume callback held in the shared refresh state. The
 * first element of the given list is passed on as a BillingResult, so that list and the state's
 * purchase list must both be non-empty.
 */
package com.galnotra.sdk;

import java.util.List;

final class ConsumeFinishedTask implements Runnable {
    final RefreshState state;
    final List items;

    ConsumeFinishedTask(RefreshState state, List items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public final void run() {
        BillingHelper.ConsumeCallback callback = this.state.consumeCallback;
        state.purchases.get(0);
        callback.onConsumeFinished((BillingResult) this.items.get(0));
    }
}
