/*
 * Converts a reply to a player request into a zzli.b result for the zzli.zza callback. With no
 * payload, it reports the errorCode with the given requestId. With a zzlk payload, it takes the
 * player id, request id and extra data from the response. Other payload types produce status 13,
 * and zzy produces status 2103.
 */
package com.galnotra.sdk;

import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzli;
import com.google.android.gms.internal.zzlk;

public final class PlayerRequestCallback implements zzo {
    final zzli.zza callback;
    final zzli owner;

    public PlayerRequestCallback(zzli.zza callback, zzli owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void zza(long requestId, int errorCode, Object data) {
        try {
            if (data == null) {
                callback.zza(new zzli.b(new Status(errorCode, null, null), null, requestId, null));
            } else {
                zzlk response = (zzlk) data;
                String playerId = response.getPlayerId();
                // The id is recorded on the owner only when errorCode is 0 and the id is non-null.
                // This happens before delivery, so the owner already holds it when the callback
                // runs.
                if (errorCode == 0 && playerId != null) {
                    zzli.a(owner, playerId);
                }
                callback.zza(new zzli.b(new Status(errorCode, response.zznZ(), null), playerId, response.getRequestId(), response.getExtraMessageData()));
            }
        } catch (ClassCastException e) {
            callback.zza(callback.zzr(new Status(13)));
        }
    }

    @Override
    public final void zzy(long requestId) {
        callback.zza(callback.zzr(new Status(2103)));
    }
}
