/*
 * Tells the strategy's pay listener that the payment is prepared, passing only the strategy; the
 * task's state and params are not forwarded.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.BasePayStrategy;

import java.util.Map;

public final class PayStrategyNotifyTask
        implements Runnable {

    final int state;
    final Map payParams;
    final BasePayStrategy strategy;

    public PayStrategyNotifyTask(BasePayStrategy strategy, int state, Map payParams) {
        this.strategy = strategy;
        this.state = state;
        this.payParams = payParams;
    }

    @Override
    public final void run() {
        // This uses getPayCallback, while PayStrategyCallbackTask uses getPayCallbackAlt.
        BasePayStrategy.PayListener callback = (BasePayStrategy.PayListener) BasePayStrategy.getPayCallback(this.strategy);
        callback.onPayPrepared(this.strategy);
    }
}
