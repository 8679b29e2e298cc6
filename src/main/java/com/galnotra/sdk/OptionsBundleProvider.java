/*
 * Converts Drive options into a Bundle: null gives a new, empty Bundle, and otherwise zzsw()
 * supplies it.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.Drive;

public final class OptionsBundleProvider extends Drive.zza {
  private static Bundle optionsToBundle(Drive.zzb options) {
    if (options == null) {
      return new Bundle();
    }
    return options.zzsw();
  }

  @Override
  protected final Bundle a(Api.ApiOptions apiOptions) {
    // The cast assumes any options given are Drive.zzb; other types throw ClassCastException.
    return optionsToBundle((Drive.zzb)apiOptions);
  }
}
