// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzph;

public class SessionInsertRequest {
    public final zzph callback;

    public SessionInsertRequest() { callback = null; }
    /**
     * Drops request; the library's copy keeps its session and data sets.
     */
    public SessionInsertRequest(SessionInsertRequest request, zzph callback) { this.callback = callback; }
}
