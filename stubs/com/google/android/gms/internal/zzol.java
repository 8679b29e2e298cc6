// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.DisableFitRequest;

/** Fitness service. */
public interface zzol extends IInterface {
    void zza(DisableFitRequest request);
}
