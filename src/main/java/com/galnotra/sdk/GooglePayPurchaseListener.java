/*
 * Routes the result of a Google Play purchase flow to the strategy. A successful purchase is
 * handed to payWithItem, whose success and failure tasks report the final outcome. Failed
 * responses are mapped to SDK pay error codes, and response 7 starts the owned-item path through
 * payWithItemId with a consume listener.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;
import com.galnotra.sdk.common.constant.PayType;

public final class GooglePayPurchaseListener
        implements BillingHelper.PayListener {

    final GooglePayStrategy strategy;

    public GooglePayPurchaseListener(GooglePayStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, PayItem purchase) {
        if (result != null) {
            Logger.info("GooglePayStrategy", "onIabPurchaseFinished, response = " + result.response + ", message = " + result.message);
            if (result.isSuccess()) {
                Runnable task = new GooglePayStrategySuccessTask(this);
                Runnable task2 = new GooglePayStrategyFailureTask(this);
                // When payWithItem returns false, neither task is relied on and -1 is reported
                // here directly.
                if (GooglePayStrategy.payWithItem(this.strategy, purchase, null, task, task2)) {
                    Logger.info("GooglePayStrategy", "onIabPurchaseFinished, Purchase = " + purchase.toString() + "sign = " + purchase.signature);
                } else {
                    this.strategy.notifyPayFinish(false, -1,
                            GooglePayStrategy.getExtras(this.strategy));
                }
            } else {
                switch (result.response) {
                // Responses -1005 and 1 share the same outcome, -40.
                case -1005:
                case 1:
                    this.strategy.notifyPayFinish(false, -40,
                            GooglePayStrategy.getExtras(this.strategy));
                    break;
                case 4:
                    // The log line is skipped when no channel type is set; -44 is reported either
                    // way.
                    if (GooglePayStrategy.getChannelType(this.strategy) != null) {
                        Logger.error(((PayType) GooglePayStrategy.getOrderType(this.strategy)).name(), "Pay failed, errCode = " + result.response);
                    }
                    this.strategy.notifyPayFinish(false, -44,
                            GooglePayStrategy.getExtras(this.strategy));
                    break;
                case 7:
                    // item already owned: consume it, then retry
                    BillingHelper.ConsumeCallback callback = new GooglePayStrategyConsumeListener(this);
                    Runnable task3 = new GooglePayStrategyItemOwnedTask(this);
                    // The second check uses the pay_item_id from the extras; when payWithItemId
                    // returns false, task3 runs at once and reports the owned-item failure.
                    if (!GooglePayStrategy.payWithItemId(this.strategy, (String) GooglePayStrategy.getExtras(this.strategy).get("pay_item_id"), callback, null, task3)) {
                        task3.run();
                    }
                    break;
                default:
                    if (GooglePayStrategy.getStateType(this.strategy) != null) {
                        Logger.error(((PayType) GooglePayStrategy.getKindType(this.strategy)).name(), "Pay failed, errCode = " + result.response);
                    }
                    this.strategy.notifyPayFinish(false, -1,
                            GooglePayStrategy.getExtras(this.strategy));
                }
            }
        } else {
            // A null result is reported as a generic -1 failure.
            this.strategy.notifyPayFinish(false, -1,
                    GooglePayStrategy.getExtras(this.strategy));
        }
    }
}
