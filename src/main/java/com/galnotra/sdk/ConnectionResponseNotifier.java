/*
 * Holds the outcome of a connection request (endpoint id, integer status code and response bytes),
 * and zzt delivers it to a Connections.ConnectionResponseCallback. zzpr has no work.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

public final class ConnectionResponseNotifier implements zzq.zzb {
  final zzqk.d listenerHolder;
  final String endpointId;
  /**
   * Kept as a raw int and wrapped in a Status only at delivery.
   */
  final int statusCode;
  final byte[] responseData;
  public ConnectionResponseNotifier(zzqk.d connectionResponseCallbackHolder, String endpointId, int statusCode, byte[] responseData) {
    listenerHolder = connectionResponseCallbackHolder;
    this.endpointId = endpointId;
    this.statusCode = statusCode;
    this.responseData = responseData;
  }

  private void notifyConnectionResponse(Connections.ConnectionResponseCallback callback) {
    callback.onConnectionResponse(endpointId, new Status(statusCode), responseData);
    return;
  }

  @Override
  public final void zzpr() {
    return;
  }

  @Override
  public final void zzt(Object listener) {
    ((Connections.ConnectionResponseCallback)listener).onConnectionResponse(endpointId, new Status(statusCode), responseData);
    return;
  }
}
