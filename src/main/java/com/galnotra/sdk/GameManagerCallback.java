/*
 * Turns the reply to a game-manager request into a result for a zzli.zzc callback. With no
 * payload, zza reports only the errorCode. With a zzlk payload, it compares the receiver's version
 * against "1.0.0" using zzf.zza; on a mismatch it reports status 2150 and clears the owner's zzlj,
 * otherwise it passes on the code and the response message. zzy reports status 2103.
 */
package com.galnotra.sdk;

import com.google.android.gms.cast.internal.zzf;
import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzli;
import com.google.android.gms.internal.zzlj;
import com.google.android.gms.internal.zzlk;

import java.util.Locale;

public final class GameManagerCallback implements zzo {
    final zzli.zzc callback;
    final zzli owner;

    public GameManagerCallback(zzli.zzc callback, zzli owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void zza(long requestId, int errorCode, Object data) {
        try {
            if (data == null) {
                callback.zza(new zzli.a(new Status(errorCode, null, null), zzli.zzc.a(callback)));
            } else {
                zzlk response = (zzlk) data;
                zzlj gameManagerInfo = response.zzod();
                // A missing info object skips the version check and falls through to the normal
                // result.
                if (gameManagerInfo != null) {
                    if (!zzf.zza("1.0.0", gameManagerInfo.getVersion())) {
                        callback.zza(callback.zzs(new Status(2150, String.format(Locale.ROOT, "Incorrect Game Manager SDK version. Receiver: %s Sender: %s", gameManagerInfo.getVersion(), "1.0.0"))));
                        // The return after clearing stops this path from also sending the normal
                        // result, so the callback gets a single result.
                        zzli.a(owner, (zzlj) null);
                        return;
                    }
                }
                callback.zza(new zzli.a(new Status(errorCode, response.zznZ(), null), zzli.zzc.a(callback)));
            }
        } catch (ClassCastException e) {
            callback.zza(callback.zzs(new Status(13)));
        }
    }

    @Override
    public final void zzy(long requestId) {
        callback.zza(callback.zzs(new Status(2103)));
    }
}
