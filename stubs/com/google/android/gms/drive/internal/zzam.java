// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import android.os.IInterface;

/** Drive service. */
public interface zzam extends IInterface {
    void zza(AddEventListenerRequest request, zzae listener, String tag, zzd callback);
    void zza(RemoveEventListenerRequest request, zzae listener, String tag, zzd callback);
    void zza(CancelPendingActionsRequest request, zzd callback);
    void zza(CreateContentsRequest request, zzd callback);
    void zza(DeleteResourceRequest request, zzd callback);
    void zza(GetMetadataRequest request, zzd callback);
    void zza(ListParentsRequest request, zzd callback);
    void zza(OpenContentsRequest request, zzd callback);
    void zza(QueryRequest request, zzd callback);
    void zza(SetResourceParentsRequest request, zzd callback);
    void zza(SetFileUploadPreferencesRequest request, zzd callback);
    void zza(TrashResourceRequest request, zzd callback);
    void zza(UntrashResourceRequest request, zzd callback);
    void zza(UpdateMetadataRequest request, zzd callback);
    void zza(zzd callback);
    void zzd(zzd callback);
    void zze(zzd callback);
}
