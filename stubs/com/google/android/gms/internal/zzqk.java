// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.common.api.internal.zzq;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.nearby.connection.AppMetadata;
import com.google.android.gms.nearby.connection.Connections;

/** Nearby connections client. The stand-in has no radio: calls are taken, and no endpoint is ever found. */
public class zzqk implements Api.zzb {
    public zzqk(Context context, Looper looper, zzf settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {}

    public void zza(zza.zzb<Connections.StartAdvertisingResult> result, String name, AppMetadata metadata, long durationMillis, zzq listener) { result.zzs(new Advertising(Status.zzagC, name)); }
    public void zza(zza.zzb<Status> result, String serviceId, long durationMillis, zzq listener) { result.zzs(Status.zzagC); }
    public void zza(zza.zzb<Status> result, String endpointId, String name, byte[] payload, zzq callback, zzq listener) { result.zzs(Status.zzagC); }
    public void zza(zza.zzb<Status> result, String endpointId, byte[] payload, zzq listener) { result.zzs(Status.zzagC); }
    public void zzp(zza.zzb<Status> result, String endpointId) { result.zzs(Status.zzagC); }

    /** Advertising under the name asked for. */
    static final class Advertising implements Connections.StartAdvertisingResult {
        private final Status status;
        private final String name;

        Advertising(Status status, String name) { this.status = status; this.name = name; }
        @Override public String getLocalEndpointName() { return name; }
        @Override public Status getStatus() { return status; }
    }

    /** Holder of a message listener. */
    public static final class b {
    }

    /** Holder of a connection response callback. */
    public static final class d {
    }

    /** Holder of a connection request listener. */
    public static final class e {
    }

    /** Holder of an endpoint discovery listener. */
    public static final class g {
    }
}
