// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzpg;

public class SessionStopRequest {
    public final String identifier;
    public final String name;
    public final zzpg.b callback;

    public SessionStopRequest(String identifier, String name, zzpg.b callback) { this.identifier = identifier; this.name = name; this.callback = callback; }
}
