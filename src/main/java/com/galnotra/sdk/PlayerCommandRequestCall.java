/*
 * Sends a player request with code 6 through zzli.a, carrying the stored player id and JSON data.
 * The reply goes to zznW(), and no check is made before sending.
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzli;

public final class PlayerCommandRequestCall extends zzli.zza {
    final zzli owner;
    final String playerId;
    final org.json.JSONObject data;

    public PlayerCommandRequestCall(zzli owner, String playerId, org.json.JSONObject data) {
        owner.super();
        this.owner = owner;
        this.playerId = playerId;
        this.data = data;
    }

    @Override
    public final void execute() {
        zzli.a(owner, playerId, 6, data, zznW());
    }
}
