/*
 * Rebuilds the manager's unhandled transactions from a fresh inventory query: the list is cleared
 * first, then every purchase found in the inventory is added back.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;

import java.util.ArrayList;
import java.util.List;

public final class GooglePayQueryTask
        implements Runnable {

    final GooglePayManager manager;

    public GooglePayQueryTask(GooglePayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Clearing first means a null inventory leaves no unhandled transactions rather than stale
        // ones.
        GooglePayManager.getUnhandledTransactions(this.manager).clear();

        Inventory inventory = this.manager.queryInventory(false, null);
        if (inventory != null) {
            List<PayItem> inventoryItems = new ArrayList<>(inventory.purchases.values());
            if (inventoryItems != null && !inventoryItems.isEmpty()) {
                for (int i = 0, size = inventoryItems.size(); i < size; i++) {
                    this.manager.addTransaction(inventoryItems.get(i));
                }
            }
        }
    }
}
