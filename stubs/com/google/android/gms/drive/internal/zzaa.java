// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;

/** Drive preferences API. */
public class zzaa {
    public class a extends zzd {
        public a(zza.zzb<? extends Result> holder, byte unused) { super(holder); }
    }

    @SuppressWarnings("rawtypes")
    public abstract class c extends zzt {
        public c(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return new zzd.Answer(status, null); }
    }
}
