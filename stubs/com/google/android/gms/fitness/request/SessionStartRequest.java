// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.internal.zzph;

public class SessionStartRequest {
    public final Session session;
    public final zzph callback;

    public SessionStartRequest(Session session, zzph callback) { this.session = session; this.callback = callback; }
}
