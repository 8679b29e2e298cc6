// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import com.google.android.gms.internal.zzph;

public class SessionUnregistrationRequest {
    public final PendingIntent intent;
    public final zzph callback;

    public SessionUnregistrationRequest(PendingIntent intent, zzph callback) { this.intent = intent; this.callback = callback; }
}
