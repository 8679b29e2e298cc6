// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.drive.DriveId;

/** A Drive resource. */
public class zzab {
    public final DriveId a;

    public zzab(DriveId driveId) { a = driveId; }

    public static class a extends zzd {
        public a(zza.zzb<? extends Result> holder) { super(holder); }
    }

    public static class b extends zzd {
        public b(zza.zzb<? extends Result> holder) { super(holder); }
    }

    @SuppressWarnings("rawtypes")
    public abstract class d extends zzt {
        public d(GoogleApiClient client, byte unused) { super(client); }
        @Override protected Result zzc(Status status) { return new zzd.Answer(status, null); }
    }
}
