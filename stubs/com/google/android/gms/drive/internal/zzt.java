// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Drive call. */
public abstract class zzt<R extends Result> extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl<R, zzu> {
    public zzt(GoogleApiClient client) { super(zzu.KEY, client); }

    /** Drive call answered with a status. */
    @SuppressWarnings("rawtypes")
    public abstract static class zza extends zzt {
        public zza(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return status; }
    }
}
