// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.drive.DriveApi;

/** Drive API. */
public class zzs {
    public static class a extends zzd {
        public a(zza.zzb<DriveApi.DriveContentsResult> holder) { super(holder); }
        @Override public void zza(OnContentsResponse response) { deliver(new b(Status.zzagC, new zzv(response.zztn()))); }
        @Override public void onError(Status status) { deliver(new b(status, null)); }
    }

    public static class b implements DriveApi.DriveContentsResult {
        private final Status status;
        private final zzv contents;

        public b(Status status, zzv contents) { this.status = status; this.contents = contents; }
        public zzv getContents() { return contents; }
        @Override public Status getStatus() { return status; }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class c extends zzt {
        public c(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return new b(status, null); }
    }

    public static class d extends zzd {
        public d(zza.zzb<? extends Result> holder) { super(holder); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class f extends zzt {
        public f(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return new zzd.Answer(status, null); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class h extends zzt {
        public h(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return new zzd.Answer(status, null); }
    }

    public static class i extends zzd {
        public i(zza.zzb<? extends Result> holder) { super(holder); }
    }
}
