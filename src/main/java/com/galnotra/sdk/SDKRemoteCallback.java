package com.galnotra.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The class object is used to represent the remote callback in foreground process and sdk process.
 * The callback will be delivered to the main thread.
 */
public abstract class SDKRemoteCallback extends RemoteCallback.RemoteCallbackStub {

    protected abstract void onCallback(boolean callback, int requestType, Bundle data);

    @Override
    public final void onResult(final boolean callback,
                               final int requestType,
                               final Bundle data) {
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(this, callback, requestType, data));
    }

}
