// Stand-in for the Play services client library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.internal.zzph;

public class SubscribeRequest {
    public final Subscription subscription;
    public final boolean serverOnly;
    public final zzph callback;

    public SubscribeRequest(Subscription subscription, boolean serverOnly, zzph callback) { this.subscription = subscription; this.serverOnly = serverOnly; this.callback = callback; }
}
