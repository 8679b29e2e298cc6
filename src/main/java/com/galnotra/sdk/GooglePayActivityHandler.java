/*
 * Forwards Google Play purchase activity results to the pay manager and, when the activity is
 * destroyed, unregisters the strategy's component listener.
 */
package com.galnotra.sdk;

import android.content.Intent;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy;

public final class GooglePayActivityHandler
        extends BaseLifeCycleObserver {

    final GooglePayStrategy strategy;

    public GooglePayActivityHandler(GooglePayStrategy strategy, String tag) {
        super(tag);
        this.strategy = strategy;
    }

    @Override
    protected final void onDestroyEvent() {
        SDKRuntime.getInstance().removeListener(GooglePayStrategy.getComponent(this.strategy));
    }

    @Override
    protected final void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code GooglePayStrategyStartTask launches purchases with; other
        // codes, and a missing manager, are ignored.
        if (requestCode == 1000 && GooglePayStrategy.getManager(this.strategy) != null) {
            GooglePayStrategy.getManager(this.strategy).handleActivityResult(requestCode, resultCode, data);
        }
    }
}
