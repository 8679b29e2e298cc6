/*
 * Holds one MetadataBuffer as a zzk; there are no methods, so other code reads buffer directly.
 */
package com.galnotra.sdk;

import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.events.zzk;

public final class MetadataBufferHolder implements zzk {
  final MetadataBuffer buffer;

  public MetadataBufferHolder(MetadataBuffer buffer) {
    this.buffer = buffer;
  }
}
