// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.*;

/** Fitness service. */
public interface zzoo extends IInterface {
    void zza(ListSubscriptionsRequest request);
    void zza(SubscribeRequest request);
    void zza(UnsubscribeRequest request);
}
