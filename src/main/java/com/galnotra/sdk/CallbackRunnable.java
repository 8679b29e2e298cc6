package com.galnotra.sdk;

import android.os.Bundle;

/**
 * Delivers a remote result to its callback on the main thread.
 */
final class CallbackRunnable implements Runnable {

    final SDKRemoteCallback owner;
    final boolean success;
    final int code;
    final Bundle data;

    CallbackRunnable(SDKRemoteCallback owner, boolean success, int code, Bundle data) {
        this.owner = owner;
        this.success = success;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        // The fields are final, so the values are fixed when the runnable is posted.
        owner.onCallback(success, code, data);
    }
}
