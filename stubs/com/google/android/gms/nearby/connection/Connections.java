// Stand-in for the Play services client library.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface Connections {
    interface ConnectionRequestListener {
        void onConnectionRequest(String remoteEndpointId, String remoteDeviceId, String remoteEndpointName, byte[] payload);
    }

    interface ConnectionResponseCallback {
        void onConnectionResponse(String remoteEndpointId, Status status, byte[] payload);
    }

    interface EndpointDiscoveryListener {
        void onEndpointFound(String endpointId, String deviceId, String serviceId, String endpointName);
        void onEndpointLost(String endpointId);
    }

    interface MessageListener {
        void onMessageReceived(String remoteEndpointId, byte[] payload, boolean isReliable);
        void onDisconnected(String remoteEndpointId);
    }

    interface StartAdvertisingResult extends Result {
        String getLocalEndpointName();
    }
}
