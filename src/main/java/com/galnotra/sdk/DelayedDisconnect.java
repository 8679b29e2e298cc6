package com.galnotra.sdk;

import android.os.Process;

/**
 * Ends the game's process after the player quit from the SDK's login screen.
 */
final class DelayedDisconnect implements Runnable {

    final LilithSDK owner;

    DelayedDisconnect(LilithSDK owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Ends the whole current process at once, with no further lifecycle callbacks.
        Process.killProcess(Process.myPid());
    }
}
