// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.zzj;

/** Location client base. */
public class zzb extends zzj<zzi> {
    public zzb(Context context) { super(context, new zzi() { @Override public IBinder asBinder() { return null; } }); }
    public static void a(zzb client) { if (!client.isConnected()) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called."); }
}
