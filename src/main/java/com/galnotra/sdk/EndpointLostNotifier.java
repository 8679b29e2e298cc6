/*
 * Records the id of an endpoint that is no longer found, and reports it via onEndpointLost when
 * zzt is called with a Connections.EndpointDiscoveryListener. zzpr does nothing.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

public final class EndpointLostNotifier implements zzq.zzb {
  final zzqk.g listenerHolder;
  final String endpointId;
  public EndpointLostNotifier(zzqk.g endpointDiscoveryListenerHolder, String endpointId) {
    listenerHolder = endpointDiscoveryListenerHolder;
    this.endpointId = endpointId;
  }

  private void notifyEndpointLost(Connections.EndpointDiscoveryListener listener) {
    listener.onEndpointLost(endpointId);
    return;
  }

  @Override
  public final void zzpr() {
    return;
  }

  @Override
  public final void zzt(Object listener) {
    ((Connections.EndpointDiscoveryListener)listener).onEndpointLost(endpointId);
    return;
  }
}
