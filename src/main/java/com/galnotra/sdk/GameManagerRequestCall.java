/*
 * Starts a game-manager session. It registers a GameMessageReceivedCallback on the owner's
 * namespace, calls zzli.c and zzli.d on the owner, and then sends a request with code 1100 whose
 * reply goes to zznW().
 */
package com.galnotra.sdk;

import com.google.android.gms.cast.games.GameManagerClient;
import com.google.android.gms.internal.zzli;

import java.io.IOException;

public final class GameManagerRequestCall extends zzli.zzc {
    final zzli owner;

    public GameManagerRequestCall(zzli owner, GameManagerClient client) {
        owner.super(client);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        try {
            zzli.b(owner).setMessageReceivedCallbacks(zzli.a(owner), owner.getNamespace(), new GameMessageReceivedCallback(this));
        } catch (IOException | IllegalStateException e) {
            zznW().zza(-1L, 8, null);
            return;
        }
        zzli.c(owner);
        zzli.d(owner);
        zzli.a(owner, null, 1100, null, zznW());
    }
}
