// Stand-in for the Play services client library.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.common.api.Api;

/** A client bound to its service, which in the stand-in lives in this process. */
public abstract class zzj<T extends IInterface> implements Api.zzb {
    private final Context context;
    private final T service;
    /**
     * Connected from construction until disconnect, unlike a real client, which is not connected
     * until it connects.
     */
    private boolean connected = true;

    protected zzj(Context context, T service) { this.context = context; this.service = service; }
    public final Context getContext() { return context; }
    public T zzqJ() { return service; }
    @Override public void disconnect() { connected = false; }
    @Override public boolean isConnected() { return connected; }
}
