// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import com.google.android.gms.fitness.data.zzk;
import com.google.android.gms.internal.zzph;

public class SensorRegistrationRequest {
    public final SensorRequest request;
    public final zzk listener;
    public final PendingIntent intent;
    public final zzph callback;

    public SensorRegistrationRequest(SensorRequest request, zzk listener, PendingIntent intent, zzph callback) { this.request = request; this.listener = listener; this.intent = intent; this.callback = callback; }
}
