/*
 * Shows a toast for selected pay failures on the strategy's owner activity; a success, a missing
 * activity, or a code other than -45 and -43 shows nothing.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

public final class GooglePayStrategyErrorTask
        implements Runnable {

    final int code;
    final boolean success;
    final GooglePayStrategy strategy;

    public GooglePayStrategyErrorTask(GooglePayStrategy strategy, boolean success, int code) {
        this.strategy = strategy;
        this.success = success;
        this.code = code;
    }

    @Override
    public final void run() {
        Activity hostActivity = GooglePayStrategy.getOwnerActivity(this.strategy);
        // A success needs no message, and without an activity there is no context for a toast.
        if (hostActivity == null || this.success) {
            return;
        }
        switch (this.code) {
        // -45 is what GooglePayStrategyStartTask reports when a launch fails, and -43 comes from
        // the owned-item paths, so only these two get a toast.
        case -45:
            Toaster.makeText(hostActivity,
                    com.galnotra.sdk.base.strategy.pay.google.R.string.lilith_sdk_err_google_pay_not_valid,
                    Toast.LENGTH_SHORT).show();
            break;
        case -43:
            Toaster.makeText(hostActivity,
                    com.galnotra.sdk.base.strategy.pay.google.R.string.lilith_sdk_err_google_item_owned,
                    Toast.LENGTH_SHORT).show();
            break;
        default:
            // ignore
        }
    }
}
