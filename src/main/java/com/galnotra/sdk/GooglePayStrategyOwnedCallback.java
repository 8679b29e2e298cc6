/*
 * Holds the success, failure and consume callbacks for one purchase check. When the check ends it
 * posts GooglePayStrategyPurchaseCheckTask to the main handler, so the decision and all three
 * callbacks run on that handler's thread.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

import java.util.Set;

public final class GooglePayStrategyOwnedCallback
        extends PurchaseCallback {

    final Runnable failureTask;
    final GooglePayStrategy strategy;
    final Runnable successTask;
    final BillingHelper.ConsumeCallback listener;

    public GooglePayStrategyOwnedCallback(GooglePayStrategy strategy, Runnable successCallback, BillingHelper.ConsumeCallback listener, Runnable failureCallback) {
        this.strategy = strategy;
        this.successTask = successCallback;
        this.listener = listener;
        this.failureTask = failureCallback;
    }

    @Override
    protected final void onItemChecked(PayItem item, boolean success, Set<String> owned) {
        SDKRuntime.getInstance().getThreadManager().getMainHandler().post(
                new GooglePayStrategyPurchaseCheckTask(this, success, owned, item));
    }
}
