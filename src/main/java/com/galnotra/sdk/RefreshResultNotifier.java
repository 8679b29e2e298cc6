/*
 * Carries a refresh result and the queried inventory from an InventoryRefreshTask to the handler's
 * thread, along with the task whose listener it reads. The inventory is null when the query
 * failed.
 */
package com.galnotra.sdk;

final class RefreshResultNotifier implements Runnable {
    final InventoryRefreshTask owner;
    final BillingResult result;
    final Inventory inventory;

    RefreshResultNotifier(InventoryRefreshTask owner, BillingResult result, Inventory inventory) {
        this.owner = owner;
        this.result = result;
        this.inventory = inventory;
    }

    @Override
    public final void run() {
        BillingHelper.RefreshListener listener = this.owner.listener;
        BillingResult result = this.result;
        Inventory inventory = this.inventory;
    }
}
