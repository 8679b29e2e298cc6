/*
 * Failure task that GooglePayPurchaseListener hands to payWithItem; running it reports a generic
 * -1 pay failure with the strategy's extras.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

final class GooglePayStrategyFailureTask
        implements Runnable {

    final GooglePayPurchaseListener owner;

    GooglePayStrategyFailureTask(GooglePayPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.strategy.notifyPayFinish(false, -1,
                GooglePayStrategy.getExtras(this.owner.strategy));
    }
}
