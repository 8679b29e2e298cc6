/*
 * Holds one received message (its endpoint id, bytes and reliable flag) and delivers it in zzt to
 * a Connections.MessageListener via onMessageReceived. zzpr does nothing.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

public final class MessageReceivedNotifier implements zzq.zzb {
  final zzqk.b listenerHolder;
  final String endpointId;
  /**
   * Kept by reference, so the listener gets the same array object the constructor received.
   */
  final byte[] payload;
  final boolean reliable;
  public MessageReceivedNotifier(zzqk.b messageListenerHolder, String endpointId, byte[] payload, boolean reliable) {
    listenerHolder = messageListenerHolder;
    this.endpointId = endpointId;
    this.payload = payload;
    this.reliable = reliable;
  }

  private void notifyMessageReceived(Connections.MessageListener listener) {
    listener.onMessageReceived(endpointId, payload, reliable);
    return;
  }

  @Override
  public final void zzpr() {
    return;
  }

  @Override
  public final void zzt(Object listener) {
    ((Connections.MessageListener)listener).onMessageReceived(endpointId, payload, reliable);
    return;
  }
}
