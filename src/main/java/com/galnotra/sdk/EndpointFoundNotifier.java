/*
 * Captures a discovered endpoint's id, service id, endpoint name and device name. zzt replays them
 * to a Connections.EndpointDiscoveryListener via onEndpointFound, and zzpr is empty.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

public final class EndpointFoundNotifier implements zzq.zzb {
  final zzqk.g listenerHolder;
  final String endpointId;
  final String serviceId;
  final String endpointName;
  final String deviceName;
  /**
   * The arguments are passed to onEndpointFound in the same order they are stored, so swapping two
   * string arguments here swaps them for the listener.
   */
  public EndpointFoundNotifier(zzqk.g endpointDiscoveryListenerHolder, String endpointId, String serviceId, String endpointName, String deviceName) {
    listenerHolder = endpointDiscoveryListenerHolder;
    this.endpointId = endpointId;
    this.serviceId = serviceId;
    this.endpointName = endpointName;
    this.deviceName = deviceName;
  }

  private void notifyEndpointFound(Connections.EndpointDiscoveryListener listener) {
    listener.onEndpointFound(endpointId, serviceId, endpointName, deviceName);
    return;
  }

  @Override
  public final void zzpr() {
    return;
  }

  @Override
  public final void zzt(Object listener) {
    ((Connections.EndpointDiscoveryListener)listener).onEndpointFound(endpointId, serviceId, endpointName, deviceName);
    return;
  }
}
