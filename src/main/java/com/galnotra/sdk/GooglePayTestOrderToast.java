/*
 * Shows the short "Test order!" toast with the SDK context; GooglePayStrategyPurchaseCheckTask
 * posts it when a purchase has an empty developer payload.
 */
package com.galnotra.sdk;

import android.widget.Toast;

final class GooglePayTestOrderToast
        implements Runnable {

    final GooglePayStrategyPurchaseCheckTask owner;

    GooglePayTestOrderToast(GooglePayStrategyPurchaseCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(SDKRuntime.getInstance().getContext(), "Test order!", Toast.LENGTH_SHORT).show();
    }
}
