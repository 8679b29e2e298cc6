/*
 * Supplies a new, empty Bundle on every call and ignores the options object entirely.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.Drive;

public final class DefaultBundleProvider extends Drive.zza {
  private static Bundle emptyBundle() {
    return new Bundle();
  }

  @Override
  protected final Bundle a(Api.ApiOptions apiOptions) {
    return emptyBundle();
  }
}
