/*
 * Holds a Status and a viewer Intent in final fields, and returns them through
 * PanoramaApi.PanoramaResult.
 */
package com.galnotra.sdk;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.panorama.PanoramaApi;

public final class PanoramaResultImpl implements PanoramaApi.PanoramaResult {
  private final Status status;
  private final Intent viewerIntent;
  public PanoramaResultImpl(Status status, Intent intent) {
    // The status is stored as returned by zzx.zzz, while the intent is kept as given.
    this.status = zzx.zzz(status);
    viewerIntent = intent;
  }

  @Override
  public final Status getStatus() {
    return status;
  }

  @Override
  public final Intent getViewerIntent() {
    return viewerIntent;
  }
}
