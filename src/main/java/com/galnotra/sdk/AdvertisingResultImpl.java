/*
 * Carries the Status of a start-advertising call, tied to a zzql.b owner, as a
 * Connections.StartAdvertisingResult.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzql;
import com.google.android.gms.nearby.connection.Connections;

public final class AdvertisingResultImpl implements Connections.StartAdvertisingResult {
  final zzql.b owner;
  final Status status;
  public AdvertisingResultImpl(zzql.b owner, Status status) {
    this.owner = owner;
    this.status = status;
  }

  @Override
  public final String getLocalEndpointName() {
    return null;
  }

  @Override
  public final Status getStatus() {
    // Returns the reference given to the constructor, including null.
    return status;
  }
}
