/*
 * Sends file upload preferences to the Drive service. The FileUploadPreferencesImpl is wrapped in
 * a SetFileUploadPreferencesRequest when the task runs, and a zzbu around this task receives the
 * result.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.SetFileUploadPreferencesRequest;
import com.google.android.gms.drive.internal.zzaa;
import com.google.android.gms.drive.internal.zzbu;
import com.google.android.gms.drive.internal.zzt;
import com.google.android.gms.drive.internal.zzu;

public final class SetUploadPreferencesTask extends zzt.zza {
  final zzaa owner;
  /**
   * Stored by reference; the request is built only in runOn, so the object is wrapped as it stands
   * at that time.
   */
  final FileUploadPreferencesImpl preferences;

  public SetUploadPreferencesTask(zzaa owner, GoogleApiClient googleApiClient, FileUploadPreferencesImpl preferences) {
    super(googleApiClient);
    this.owner = owner;
    this.preferences = preferences;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new SetFileUploadPreferencesRequest(preferences), new zzbu(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
