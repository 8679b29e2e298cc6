/*
 * Delivers a pay-finished callback: it calls the strategy's alternate pay listener with the stored
 * state and the strategy, and only those two values are passed on.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.BasePayStrategy;

import java.util.Map;

public final class PayStrategyCallbackTask
        implements Runnable {

    final int state;
    final Map payParams;
    final BasePayStrategy strategy;

    public PayStrategyCallbackTask(BasePayStrategy strategy, int state, Map payParams) {
        this.strategy = strategy;
        this.state = state;
        this.payParams = payParams;
    }

    @Override
    public final void run() {
        // The listener is looked up when the task runs, not when it is built.
        BasePayStrategy.PayListener callback = (BasePayStrategy.PayListener) BasePayStrategy.getPayCallbackAlt(this.strategy);
        callback.onPayFinished(this.state, this.strategy);
    }
}
