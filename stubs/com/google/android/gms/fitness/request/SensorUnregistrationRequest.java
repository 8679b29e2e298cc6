// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import com.google.android.gms.fitness.data.zzk;
import com.google.android.gms.internal.zzpf;

public class SensorUnregistrationRequest {
    public final zzk listener;
    public final PendingIntent intent;
    public final zzpf.c callback;

    public SensorUnregistrationRequest(zzk listener, PendingIntent intent, zzpf.c callback) { this.listener = listener; this.intent = intent; this.callback = callback; }
}
