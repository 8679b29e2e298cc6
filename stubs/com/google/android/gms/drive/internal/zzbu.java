// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;

/** Drive status callback. */
public class zzbu extends zzd {
    public zzbu(zza.zzb<Status> holder) { super(holder); }
    @Override public void onError(Status status) { deliver(status); }
}
