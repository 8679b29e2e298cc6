// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzpg;

public class SessionReadRequest {
    public final zzpg.a callback;

    public SessionReadRequest() { callback = null; }
    /**
     * Drops request; the library's copy keeps its time range and filters.
     */
    public SessionReadRequest(SessionReadRequest request, zzpg.a callback) { this.callback = callback; }
}
