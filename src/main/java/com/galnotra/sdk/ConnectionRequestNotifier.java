/*
 * Captures one incoming connection request (endpoint id, name, authentication token and payload)
 * so that zzt can later hand it to a Connections.ConnectionRequestListener. zzpr does nothing.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

public final class ConnectionRequestNotifier implements zzq.zzb {
  final zzqk.e listenerHolder;
  final String endpointId;
  final String endpointName;
  final String authenticationToken;
  /**
   * Stored by reference, not copied, so changes made to the array before delivery show up in the
   * event.
   */
  final byte[] payload;
  public ConnectionRequestNotifier(zzqk.e connectionRequestListenerHolder, String endpointId, String endpointName, String authenticationToken, byte[] payload) {
    listenerHolder = connectionRequestListenerHolder;
    this.endpointId = endpointId;
    this.endpointName = endpointName;
    this.authenticationToken = authenticationToken;
    this.payload = payload;
  }

  private void notifyConnectionRequest(Connections.ConnectionRequestListener listener) {
    listener.onConnectionRequest(endpointId, endpointName, authenticationToken, payload);
    return;
  }

  @Override
  public final void zzpr() {
    return;
  }

  @Override
  public final void zzt(Object listener) {
    ((Connections.ConnectionRequestListener)listener).onConnectionRequest(endpointId, endpointName, authenticationToken, payload);
    return;
  }
}
