/*
 * Receives Cast messages on the registered namespace and passes each message string to the owning
 * zzli's zzcf. The device and namespace arguments are ignored.
 */
package com.galnotra.sdk;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

final class GameMessageReceivedCallback implements Cast.MessageReceivedCallback {
    final GameManagerRequestCall parent;

    GameMessageReceivedCallback(GameManagerRequestCall parent) {
        this.parent = parent;
    }

    @Override
    public final void onMessageReceived(CastDevice device, String namespace, String message) {
        parent.owner.zzcf(message);
    }
}
