/*
 * Records which endpoint disconnected and, when zzt runs, reports it to a
 * Connections.MessageListener through onDisconnected. zzpr does nothing.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

public final class DisconnectedNotifier implements zzq.zzb {
  final zzqk.b listenerHolder;
  final String endpointId;
  public DisconnectedNotifier(zzqk.b messageListenerHolder, String endpointId) {
    listenerHolder = messageListenerHolder;
    this.endpointId = endpointId;
  }

  private void notifyDisconnected(Connections.MessageListener listener) {
    listener.onDisconnected(endpointId);
    return;
  }

  @Override
  public final void zzpr() {
    return;
  }

  @Override
  public final void zzt(Object listener) {
    ((Connections.MessageListener)listener).onDisconnected(endpointId);
    return;
  }
}
