/*
 * Base for a customer-service backend that the SDK creates by reflection, gives a caller through
 * setCaller, and then drives through init and shutdown.
 */
package com.galnotra.sdk;

import android.content.Context;

public abstract class CustomerServiceProxy implements AbstractLilithSDK.CallerAware, CustomerServiceCallbacks {

    public AbstractLilithSDK mCaller;

    protected final AbstractLilithSDK getCaller() {
        return this.mCaller;
    }

    protected abstract void init(Context context);

    protected abstract void shutdown();

    @Override
    public void setCaller(AbstractLilithSDK caller) {
        this.mCaller = caller;
    }
}
