/*
 * Success task that GooglePayPurchaseListener hands to payWithItem; running it reports a
 * successful payment with code 0 and the strategy's extras.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

final class GooglePayStrategySuccessTask
        implements Runnable {

    final GooglePayPurchaseListener owner;

    GooglePayStrategySuccessTask(GooglePayPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.strategy.notifyPayFinish(true, 0,
                GooglePayStrategy.getExtras(this.owner.strategy));
    }
}
