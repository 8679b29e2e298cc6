/*
 * Receives Drive replies for a contents request and hands a zzs.b result to the waiting callback.
 * An error yields a result with null contents, a contents reply wraps its data in a zzv, and
 * download progress goes to an optional listener.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzv;

final class ContentsResponseCallback extends zzd {
  private final com.google.android.gms.common.api.internal.zza.zzb<DriveApi.DriveContentsResult> callback;
  private final DriveFile.DownloadProgressListener listener;

  ContentsResponseCallback(com.google.android.gms.common.api.internal.zza.zzb<DriveApi.DriveContentsResult> callback, DriveFile.DownloadProgressListener progressListener) {
    this.callback = callback;
    this.listener = progressListener;
  }

  @Override
  public final void onError(Status status) {
    this.callback.zzs(new zzs.b(status, null));
  }

  @Override
  public final void zza(OnContentsResponse res) {
    Status status;
    // When zzto() is true, the status is built from -1 instead of Status.zzagC; the contents are
    // wrapped in a zzv either way.
    if (res.zzto()) {
      status = new Status(-1);
    } else {
      status = Status.zzagC;
    }
    this.callback.zzs(new zzs.b(status, new zzv(res.zztn())));
  }

  @Override
  public final void zza(OnDownloadProgressResponse res) {
    // The listener is optional; OpenContentsTask passes null, so progress replies are dropped for
    // that task.
    if (this.listener != null) {
      this.listener.onProgress(res.zztq(), res.zztr());
    }
  }
}
