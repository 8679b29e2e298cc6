/*
 * Receives the end of the consume-all pass that GooglePayConsumeTask starts and only logs how many
 * purchases came back, counting a null list as zero.
 */
package com.galnotra.sdk;

import java.util.List;

final class GooglePayConsumeListener
        implements BillingHelper.ConsumeAllCallback {

    final GooglePayConsumeTask owner;

    GooglePayConsumeListener(GooglePayConsumeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsumeFinished(List<PayItem> purchaseList) {
        Logger.info("GooglePayManager", "onConsumeMultiFinished, purchase size = " + (purchaseList != null ? purchaseList.size() : 0));
    }
}
