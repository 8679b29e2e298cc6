/*
 * Decides what follows a finished purchase check. On success it runs the success task; then, if
 * the product is in the owned set, it consumes the purchase and removes it from the pending
 * transactions. If the product is not owned, it signals an already-owned result and keeps the
 * purchase pending. A failed check only runs the failure task.
 */
package com.galnotra.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

import java.util.Set;

final class GooglePayStrategyPurchaseCheckTask
        implements Runnable {

    final Set owned;
    final PayItem purchase;
    final boolean success;
    final GooglePayStrategyOwnedCallback owner;

    GooglePayStrategyPurchaseCheckTask(GooglePayStrategyOwnedCallback owner, boolean success, Set owned, PayItem purchase) {
        this.owner = owner;
        this.success = success;
        this.owned = owned;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        if (this.success) {
            // The success task runs first, before any consume call or change to the pending
            // transactions.
            if (this.owner.successTask != null) {
                this.owner.successTask.run();
            }
            if (GooglePayStrategy.getManager(this.owner.strategy) != null &&
                    this.owned != null && this.purchase != null && this.owned.contains(this.purchase.getProductId())) {
                // An empty developerPayload posts the "Test order!" toast; the purchase is still
                // consumed either way.
                if (TextUtils.isEmpty(this.purchase.developerPayload)) {
                    new Handler(Looper.getMainLooper()).post(new GooglePayTestOrderToast(this));
                }
                GooglePayStrategy.getManager(this.owner.strategy).consumePurchase(this.purchase, this.owner.listener);
                GooglePayStrategy.getManager(this.owner.strategy).removeTransaction(this.purchase.getOrderId());
            } else {
                if (this.owner.listener != null) {
                    // Response 7 here makes GooglePayStrategyConsumeListener report -43.
                    this.owner.listener.onConsumeFinished(new BillingResult(7, "item already owned"));
                }
                if (GooglePayStrategy.getManager(this.owner.strategy) != null) {
                    GooglePayStrategy.getManager(this.owner.strategy).addTransaction(this.purchase);
                }
            }
        } else if (this.owner.failureTask != null) {
            this.owner.failureTask.run();
        }
    }
}
