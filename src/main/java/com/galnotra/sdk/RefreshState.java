package com.galnotra.sdk;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The consume worker: consumes each purchase in turn, ends the async operation and posts the results
 * to the single and the multi callback on the caller's handler.
 */
final class RefreshState implements Runnable {
    final BillingHelper helper;
    final List<PayItem> purchases;
    final BillingHelper.ConsumeCallback consumeCallback;
    final BillingHelper.ConsumeAllCallback consumeAllCallback;
    final Handler handler;

    RefreshState(BillingHelper helper, List<PayItem> purchases, BillingHelper.ConsumeCallback consumeCallback,
            BillingHelper.ConsumeAllCallback consumeAllCallback, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.consumeCallback = consumeCallback;
        this.consumeAllCallback = consumeAllCallback;
        this.handler = handler;
    }

    /**
     * Purchases are consumed in list order. A BillingException records its result and the loop
     * goes on, so results has one entry per purchase, in the same order.
     */
    @Override
    public void run() {
        List<BillingResult> results = new ArrayList<BillingResult>();
        for (PayItem purchase : purchases) {
            try {
                helper.consume(purchase);
                results.add(new BillingResult(0, "Successful consume of sku " + purchase.sku));
            } catch (BillingException e) {
                results.add(e.getResult());
            }
        }
        // The async flag is cleared even when the helper was disposed in the meantime. Only the
        // callback posts are skipped then.
        helper.flagEndAsync();
        // Both callbacks receive the same results list on the caller's handler.
        if (!helper.disposed && consumeCallback != null) {
            handler.post(new ConsumeFinishedTask(this, results));
        }
        if (!helper.disposed && consumeAllCallback != null) {
            handler.post(new ListCallbackTask(this, results));
        }
    }
}
