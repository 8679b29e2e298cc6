// Stand-in for the Play services client library.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

/** An API: its name, the builder of its client and the key its calls find that client by. */
public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final zza builder;
    private final zzc<?> key;

    public <C extends zzb> Api(String name, zza builder, zzc<C> key) { this.name = name; this.builder = builder; this.key = key; }
    /** An API whose client is made from the context alone. */
    public static <C extends zzb> Api<ApiOptions> of(String name, zzc<C> key, java.util.function.Function<Context, C> client) {
        return new Api<>(name, new zza() {
            @Override public zzb zza(Context c, Looper l, com.google.android.gms.common.internal.zzf s, Object o, GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener fl) { return client.apply(c); }
        }, key);
    }
    public String getName() { return name; }
    public zza getBuilder() { return builder; }
    public zzc<?> getKey() { return key; }

    public interface ApiOptions {
    }

    /** Client builder. */
    public abstract static class zza {
        public abstract zzb zza(Context context, Looper looper, com.google.android.gms.common.internal.zzf settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }

    /** A connected client. */
    public interface zzb {
        default void disconnect() {}
        default boolean isConnected() { return true; }
    }

    /** Client key. */
    public static final class zzc<C extends zzb> {
    }
}
