// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.MetadataBuffer;

/**
 * Drive client. The stand-in has no Drive account: changes are taken, lookups hand back the
 * request's own data, listings and queries are empty, and the boolean query answers false.
 */
public class zzu extends zzj<zzam> {
    public static final Api.zzc<zzu> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Drive.API", KEY, zzu::new);

    public zzu(Context context) { super(context, new Service()); }
    public zzam zzte() { return zzqJ(); }

    static final class Service implements zzam {
        private int nextRequestId = 1;
        private FileUploadPreferencesImpl preferences = new FileUploadPreferencesImpl();

        @Override public IBinder asBinder() { return null; }
        @Override public void zza(AddEventListenerRequest r, zzae l, String tag, zzd cb) { cb.onSuccess(); }
        @Override public void zza(RemoveEventListenerRequest r, zzae l, String tag, zzd cb) { cb.onSuccess(); }
        @Override public void zza(CancelPendingActionsRequest r, zzd cb) { cb.onSuccess(); }
        @Override public synchronized void zza(CreateContentsRequest r, zzd cb) { cb.zza(new OnContentsResponse(new Contents(nextRequestId++, null, r.mode), false)); }
        @Override public void zza(DeleteResourceRequest r, zzd cb) { cb.onSuccess(); }
        @Override public void zza(GetMetadataRequest r, zzd cb) { cb.onAnswer(r.driveId); }
        @Override public void zza(ListParentsRequest r, zzd cb) { cb.onAnswer(MetadataBuffer.empty()); }
        @Override public void zza(OpenContentsRequest r, zzd cb) { cb.zza(new OnContentsResponse(new Contents(r.baseRequestId, r.driveId, r.mode), false)); }
        @Override public void zza(QueryRequest r, zzd cb) { cb.onAnswer(MetadataBuffer.empty()); }
        @Override public void zza(SetResourceParentsRequest r, zzd cb) { cb.onSuccess(); }
        @Override public synchronized void zza(SetFileUploadPreferencesRequest r, zzd cb) { preferences = r.preferences; cb.onSuccess(); }
        @Override public void zza(TrashResourceRequest r, zzd cb) { cb.onSuccess(); }
        @Override public void zza(UntrashResourceRequest r, zzd cb) { cb.onSuccess(); }
        @Override public void zza(UpdateMetadataRequest r, zzd cb) { cb.onAnswer(r.metadata); }
        @Override public void zza(zzd cb) { cb.onSuccess(); }
        @Override public synchronized void zzd(zzd cb) { cb.onAnswer(preferences); }
        @Override public void zze(zzd cb) { cb.zzaf(false); }
    }
}
