/*
 * Launches the purchase flow for the pay_item_id in the strategy's extras with request code 1000,
 * which GooglePayActivityHandler matches to forward the result. A failed launch reports -45 and
 * re-initialises billing; without a manager the task reports -1.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

public final class GooglePayStrategyStartTask
        implements Runnable {

    final GooglePayStrategy strategy;

    public GooglePayStrategyStartTask(GooglePayStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        if (GooglePayStrategy.getManager(this.strategy) != null) {
            boolean success = GooglePayStrategy.getManager(this.strategy).launchPurchase(GooglePayStrategy.getHostActivity(this.strategy),
                    (String) GooglePayStrategy.getExtras(this.strategy).get("pay_item_id"), 1000,
                    GooglePayStrategy.getListener(this.strategy), (String) GooglePayStrategy.getExtras(this.strategy).get("context"));
            if (!success) {
                this.strategy.notifyPayFinish(false, -45,
                        GooglePayStrategy.getExtras(this.strategy));
                // Billing is re-initialised only after the failure has been reported.
                GooglePayStrategy.getManager(this.strategy).initBilling();
            }
        } else {
            this.strategy.notifyPayFinish(false, -1,
                    GooglePayStrategy.getExtras(this.strategy));
        }
    }
}
