// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzph;

public class DisableFitRequest {
    public final zzph callback;

    public DisableFitRequest(zzph callback) { this.callback = callback; }
}
