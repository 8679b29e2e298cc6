/*
 * Picks from a purchase list those whose product id is in the owned set, removes each from the
 * manager's pending transactions by order id, and hands the picked purchases to the manager to
 * consume with the given listener.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class GooglePayFilterTask
        implements Runnable {

    final List items;
    final Set owned;
    final GooglePayManager manager;
    final BillingHelper.ConsumeAllCallback listener;

    public GooglePayFilterTask(GooglePayManager manager, List items, Set owned, BillingHelper.ConsumeAllCallback listener) {
        this.manager = manager;
        this.items = items;
        this.owned = owned;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // If owned is null, nothing matches and only an empty list is passed on.
        Object local = new ArrayList();
        PayItem purchase = null;
        // Null entries are skipped; e.g. items A, B, C with owned {A, C} remove A and C from the
        // pending transactions and then consume [A, C].
        for (int i = 0, size = this.items.size(); i < size; i++) {
            purchase = (PayItem) this.items.get(i);
            if (purchase != null &&
                    this.owned != null && this.owned.contains(purchase.getProductId())) {
                ((List) local).add(purchase);
                this.manager.removeTransaction(purchase.getOrderId());
            }
        }
        // The owned purchases are consumed together, once, after the loop.
        this.manager.consumeTransactions(((List) local), this.listener);
    }
}
