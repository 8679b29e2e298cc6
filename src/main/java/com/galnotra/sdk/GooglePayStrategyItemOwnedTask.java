/*
 * Reports the owned-item failure as -43, first logging under the pay type's name when one is set;
 * GooglePayPurchaseListener also runs it directly when payWithItemId returns false.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;
import com.galnotra.sdk.common.constant.PayType;

final class GooglePayStrategyItemOwnedTask
        implements Runnable {

    final GooglePayPurchaseListener owner;

    GooglePayStrategyItemOwnedTask(GooglePayPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (GooglePayStrategy.getStrategyType(this.owner.strategy) != null) {
            Logger.error(((PayType) GooglePayStrategy.getMethodType(this.owner.strategy)).name(), "Pay failed, errCode = 7");
        }
        this.owner.strategy.notifyPayFinish(false, -43,
                GooglePayStrategy.getExtras(this.owner.strategy));
    }
}
