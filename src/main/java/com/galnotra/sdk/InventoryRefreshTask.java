/*
 * Runs an inventory query on whichever thread executes this task and hands the outcome to the
 * handler's thread. A BillingException replaces the default success result with the exception's
 * own result and leaves the inventory null. The helper's async flag is released before posting,
 * whether or not the query failed.
 */
package com.galnotra.sdk;

import android.os.Handler;

import java.util.List;

final class InventoryRefreshTask implements Runnable {
    final BillingHelper manager;
    final boolean forceRefresh;
    final List skus;
    final BillingHelper.RefreshListener listener;
    final Handler handler;

    InventoryRefreshTask(BillingHelper manager, boolean forceRefresh, List skus, BillingHelper.RefreshListener listener, Handler handler) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.skus = skus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        BillingResult result = new BillingResult(0, "Inventory refresh successful.");
        Inventory inv = null;

        try {
            inv = this.manager.queryInventory(forceRefresh, this.skus);
        } catch (BillingException ex) {
            result = ex.getResult();
        }

        manager.flagEndAsync();
        // Nothing is posted once the helper is disposed, or when no listener was given.
        if (!manager.disposed && listener != null) {
            handler.post(new RefreshResultNotifier(this, result, inv));
        }

    }
}
