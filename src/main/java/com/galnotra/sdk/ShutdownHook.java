package com.galnotra.sdk;

/**
 * Stops the SDK process when the game's process exits.
 */
final class ShutdownHook extends Thread {

    final LilithSDK owner;

    ShutdownHook(LilithSDK owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0 is passed as the exit status to killSDKProcess.
        owner.killSDKProcess(0);
    }
}
