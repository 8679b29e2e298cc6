package com.galnotra.sdk;

import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.internal.zzqk;
import com.google.android.gms.nearby.connection.Connections;

/**
 * Delivers one received message to a Connections.MessageListener on the listener's own thread.
 */
public final class MessageReceivedNotifier implements zzq.zzb {
  final zzqk.b listenerHolder;
  final String endpointId;
  final byte[] payload;
  final boolean reliable;
  public MessageReceivedNotifier(zzqk.b messageListenerHolder, String stringId, byte[] bytes, boolean flag) {
    listenerHolder = messageListenerHolder;
    endpointId = stringId;
    payload = bytes;
    reliable = flag;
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
  public final void zzt(Object o) {
    ((Connections.MessageListener)o).onMessageReceived(endpointId, payload, reliable);
    return;
  }
}
