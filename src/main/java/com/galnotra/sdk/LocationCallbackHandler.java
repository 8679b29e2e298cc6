/*
 * Delivers location messages to a LocationCallback on the thread of the given looper, dispatching
 * each message posted to this handler by its what code.
 */
package com.galnotra.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.internal.zzk;

public final class LocationCallbackHandler extends Handler {
    final LocationCallback callback;
    final zzk.a owner;

    public LocationCallbackHandler(zzk.a owner, Looper looper, LocationCallback locationCallback) {
        super(looper);
        this.owner = owner;
        this.callback = locationCallback;
    }

    /**
     * what 0 carries a LocationResult and 1 a LocationAvailability in obj; any other code is
     * dropped without effect, and an obj of the wrong type throws ClassCastException.
     */
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.callback.onLocationResult((LocationResult) message.obj);
                return;
            case 1:
                this.callback.onLocationAvailability((LocationAvailability) message.obj);
                return;
            default:
                return;
        }
    }
}
