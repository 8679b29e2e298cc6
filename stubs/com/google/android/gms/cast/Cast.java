// Stand-in for the Play services client library.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Cast {
    private Cast() {}

    public interface CastApi {
        void setMessageReceivedCallbacks(GoogleApiClient client, String namespace, MessageReceivedCallback callbacks) throws IOException, IllegalStateException;
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }

    /** Channels to a receiver on this device: a message a receiver sends reaches the callback of its namespace. */
    public static final class LocalCastApi implements CastApi {
        private final CastDevice device = new CastDevice();
        private final Map<String, MessageReceivedCallback> callbacks = new HashMap<>();

        @Override public synchronized void setMessageReceivedCallbacks(GoogleApiClient client, String namespace, MessageReceivedCallback c) {
            if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
            callbacks.put(namespace, c);
        }
        public synchronized boolean receive(String namespace, String message) {
            MessageReceivedCallback c = callbacks.get(namespace);
            if (c != null) c.onMessageReceived(device, namespace, message);
            return c != null;
        }
    }
}
