/*
 * Sends a player state change. The state is mapped through PlayerStateMapper and, if supported,
 * sent through zzli.a with the player id and extra data, with the reply going to zznW().
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzli;

public final class PlayerStateRequestCall extends zzli.zza {
    final zzli owner;
    final int playerState;
    final String playerId;
    final org.json.JSONObject extraData;

    public PlayerStateRequestCall(zzli owner, int playerState, String playerId, org.json.JSONObject extraData) {
        owner.super();
        this.owner = owner;
        this.playerState = playerState;
        this.playerId = playerId;
        this.extraData = extraData;
    }

    @Override
    public final void execute() {
        int gamePlayerStatus = PlayerStateMapper.mapPlayerState(playerState);

        // A mapped 0 means the state is unsupported; state 7, for example, lands here. The request
        // is not sent: zznW() receives request id -1 with code 2001, and the original state is
        // logged.
        if (gamePlayerStatus == 0) {
            zznW().zza(-1L, 2001, null);
            zzli.a().zzf("sendPlayerRequest for unsupported playerState: %d", playerState);
        } else {
            zzli.a(owner, playerId, gamePlayerStatus, extraData, zznW());
        }
    }
}
