package com.galnotra.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The class object is used to represent the remote callback in foreground process and sdk process.
 * The callback will be delivered to the main thread.
 */
public abstract class SDKRemoteCallback extends RemoteCallback.RemoteCallbackStub {

    protected abstract void onCallback(boolean success, int code, Bundle data);

    @Override
    public final void onResult(final boolean success,
                               final int code,
                               final Bundle data) {
        // Always posted and never called directly, so onCallback runs later on the main thread
        // even when onResult is already there.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(this, success, code, data));
    }

}
