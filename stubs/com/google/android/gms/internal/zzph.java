// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;

/** Fitness status callback. */
public class zzph {
    private final zza.zzb<Status> holder;

    public zzph(zza.zzb<Status> holder) { this.holder = holder; }
    public void onResult(Status status) { holder.zzs(status); }
}
