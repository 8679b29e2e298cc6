/*
 * One step of a chained owned-items check: when the purchase at index has been checked, the owned
 * product ids from a successful check are merged into the shared set and the manager continues
 * from index + 1, so the set grows step by step.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;

import java.util.List;
import java.util.Set;

public final class GooglePayOwnedItemsCallback
        extends PurchaseCallback {

    final int index;
    final Set owned;
    final List items;
    final GooglePayManager manager;
    final BillingHelper.ConsumeAllCallback listener;

    public GooglePayOwnedItemsCallback(GooglePayManager manager, Set owned, List items, int index, BillingHelper.ConsumeAllCallback listener) {
        this.manager = manager;
        this.owned = owned;
        this.items = items;
        this.index = index;
        this.listener = listener;
    }

    @Override
    protected final void onItemChecked(PayItem item, boolean success, Set<String> owned) {
        // A failed check adds nothing but still moves the chain on, so one failure does not stop
        // the later items.
        if (success && owned != null && this.owned != null) {
            this.owned.addAll(owned);
        }
        // continue with the next item
        GooglePayManager.consumeTransactionsFrom(this.manager, this.items, this.owned, this.index + 1, this.listener);
    }
}
