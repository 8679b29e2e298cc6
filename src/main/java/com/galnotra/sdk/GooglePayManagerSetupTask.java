/*
 * Creates and starts a billing helper for the manager under its write lock. It clears ready,
 * installs a new helper with debug logging turned on, then binds the billing service with
 * GooglePayManagerSetupListener as the setup callback. If no service answers the bind intent, the
 * listener is called at once with the "Billing service unavailable" result. On the normal path the
 * listener, not this task, sets ready again.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.content.Intent;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;

public final class GooglePayManagerSetupTask
        implements Runnable {

    final GooglePayManager manager;

    public GooglePayManagerSetupTask(GooglePayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        GooglePayManager.getLock(this.manager).writeLock().lock();
        Logger.info("GooglePayManager", "write locked...");
        try {
            // Ready stays false from here until the setup listener or the catch block below sets
            // it back.
            GooglePayManager.setReady(this.manager, false);
            GooglePayManager.setBillingHelper(this.manager,
                    new BillingHelper(SDKRuntime.getInstance().getContext(), false));

            // turn on debug logging
            BillingHelper helper = GooglePayManager.getBillingHelper(this.manager);
            helper.checkNotDisposed();
            helper.debugLog = true;
            helper.debugTag = "GooglePayManager";

            // bind the billing service
            BillingHelper setupHelper = GooglePayManager.getBillingHelper(this.manager);
            BillingHelper.SetupFinishedListener listener = new GooglePayManagerSetupListener(this);
            setupHelper.checkNotDisposed();
            // Thrown state errors are caught below like any other setup failure.
            if (setupHelper.setupDone) {
                throw new IllegalStateException("IAB helper is already set up.");
            }
            setupHelper.logDebug("Starting in-app billing setup.");
            setupHelper.serviceConnection = new BillingServiceConnection(setupHelper, listener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // The bind happens only when a service resolves the intent; otherwise setup fails at
            // once through the listener and nothing is bound.
            if (!setupHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
                setupHelper.context.bindService(serviceIntent, setupHelper.serviceConnection, Context.BIND_AUTO_CREATE);
            } else if (listener != null) {
                listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
            }
        } catch (Exception e) {
            // Any exception leaves the manager ready with no helper, the same end state as a
            // failed setup result, and the finally block still releases the write lock.
            Logger.warn("GooglePayManager", "warning:", e);
            GooglePayManager.setReady(this.manager, true);
            GooglePayManager.setBillingHelper(this.manager, null);
            return;
        } finally {
            GooglePayManager.getLock(this.manager).writeLock().unlock();
            Logger.info("GooglePayManager", "write unlocked...");
        }
    }
}
