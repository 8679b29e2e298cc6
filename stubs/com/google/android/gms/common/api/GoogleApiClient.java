// Stand-in for the Play services client library.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ResultHolder;
import com.google.android.gms.common.api.internal.zza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Connects the clients of its APIs (built in this process) and runs calls on them. */
public class GoogleApiClient {
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;
    private final Context context;
    private final Handler handler;
    private final Map<Api<?>, Object> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final Map<Api.zzc<?>, Api.zzb> clients = new HashMap<>();
    private int state = DISCONNECTED;

    GoogleApiClient(Builder b) { context = b.context; handler = new Handler(b.context.getMainLooper()); apis = b.apis; callbacks = b.callbacks; }

    public Context getContext() { return context; }
    public void connect() {
        if (state != DISCONNECTED) return;
        state = CONNECTING;
        handler.post(() -> {
            if (state != CONNECTING) return;
            open();
            for (ConnectionCallbacks c : new ArrayList<>(callbacks)) c.onConnected(null);
        });
    }
    /**
     * No main-thread check, unlike Play services, which throws IllegalStateException from the UI
     * thread.
     */
    public ConnectionResult blockingConnect() { if (state != CONNECTED) open(); return new ConnectionResult(ConnectionResult.SUCCESS); }
    private void open() {
        for (Map.Entry<Api<?>, Object> e : apis.entrySet()) clients.put(e.getKey().getKey(), e.getKey().getBuilder().zza(context, handler.getLooper(), new com.google.android.gms.common.internal.zzf(), e.getValue(), null, null));
        state = CONNECTED;
    }
    public void disconnect() { state = DISCONNECTED; for (Api.zzb c : clients.values()) c.disconnect(); clients.clear(); }
    public boolean isConnected() { return state == CONNECTED; }
    public boolean isConnecting() { return state == CONNECTING; }
    public PendingResult<Status> clearDefaultAccountAndReconnect() { disconnect(); connect(); return ResultHolder.done(Status.zzagC); }
    @SuppressWarnings("unchecked")
    public <C extends Api.zzb> C getClient(Api.zzc<C> key) { return isConnected() ? (C) clients.get(key) : null; }
    /** Runs a call on its connected client; a call whose client is not connected ends in its failure result. */
    @SuppressWarnings("rawtypes")
    public <C extends zza.ApiMethodImpl> C execute(C call) { call.run(isConnected() ? clients.get(call.getKey()) : null); return call; }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) { this.context = context; }
        public <O extends Api.ApiOptions> Builder addApi(Api<O> api, O options) { apis.put(api, options); return this; }
        public Builder addConnectionCallbacks(ConnectionCallbacks c) { callbacks.add(c); return this; }
        /**
         * The listener is dropped and connecting never fails here, whereas Play services calls
         * onConnectionFailed on failure.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { return this; }
        public GoogleApiClient build() { return new GoogleApiClient(this); }
    }
}
