/*
 * Reacts to a consume attempt made on the owned-item path: a successful consume runs the
 * strategy's pending task, and any failure is reported to the strategy.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

final class GooglePayStrategyConsumeListener
        implements BillingHelper.ConsumeCallback {

    final GooglePayPurchaseListener owner;

    GooglePayStrategyConsumeListener(GooglePayPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsumeFinished(BillingResult billingResult) {
        boolean mResult = true;
        int mErrCode = 0;
        // Null or failed results report -1, except response 7, which reports -43; e.g. a result
        // with response 7 gives notifyPayFinish(false, -43).
        if (billingResult == null || !billingResult.isSuccess()) {
            mResult = false;
            mErrCode = -1;
            if (billingResult != null && billingResult.response == 7) {
                mErrCode = -43;
            }
            this.owner.strategy.notifyPayFinish(mResult, mErrCode,
                    GooglePayStrategy.getExtras(this.owner.strategy));
        } else {
            GooglePayStrategy.runPendingTask(this.owner.strategy);
        }
    }
}
