// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import com.google.android.gms.internal.zzph;

public class SessionRegistrationRequest {
    public final PendingIntent intent;
    public final zzph callback;
    public final int id;

    public SessionRegistrationRequest(PendingIntent intent, zzph callback, int id) { this.intent = intent; this.callback = callback; this.id = id; }
}
