package com.galnotra.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Holds the SDK process's service in its LilithSDK while bound, and hands it the settings made
 * before the connection.
 */
final class RemoteServiceConnection implements ServiceConnection {

    final LilithSDK owner;

    RemoteServiceConnection(LilithSDK owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Set before flushPendingState so that settings made before binding go through the new
        // service.
        owner.remoteService = RemoteService.Stub.asInterface(service);
        owner.flushPendingState();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The field stays null until onServiceConnected runs again.
        owner.remoteService = null;
    }
}
