/*
 * Handles the end of billing setup. Under the manager's write lock it marks the manager ready and
 * drops the billing helper when setup failed; after unlocking it either clears the unhandled
 * transactions or starts an inventory query.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;

final class GooglePayManagerSetupListener
        implements BillingHelper.SetupFinishedListener {

    final GooglePayManagerSetupTask task;

    GooglePayManagerSetupListener(GooglePayManagerSetupTask task) {
        this.task = task;
    }

    @Override
    public final void onSetupFinished(BillingResult billing) {
        GooglePayManager.getLock(this.task.manager).writeLock().lock();
        Logger.info("GooglePayManager", "write locked...");
        try {
            Logger.info("GooglePayManager", "iab helper setup, response = "
                    + (billing != null ? (Object) Integer.valueOf(billing.response) : ""));
            // Ready is set on success and failure alike; a failed setup shows only as the null
            // helper.
            GooglePayManager.setReady(this.task.manager, true);
            if (billing == null || !billing.isSuccess()) {
                GooglePayManager.setBillingHelper(this.task.manager, null);
            }
        } finally {
            GooglePayManager.getLock(this.task.manager).writeLock().unlock();
            Logger.info("GooglePayManager", "write unlocked...");
        }

        // This follow-up runs after the lock is released, and a null result counts as a failure
        // here just as above.
        if (billing == null || !billing.isSuccess()) {
            GooglePayManager.getUnhandledTransactions(this.task.manager).clear();
        } else {
            GooglePayManager.queryInventoryAsyncFor(this.task.manager);
        }
    }
}
