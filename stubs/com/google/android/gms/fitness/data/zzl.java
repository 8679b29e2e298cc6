// Stand-in for the Play services client library.
package com.google.android.gms.fitness.data;

import com.google.android.gms.fitness.request.OnDataPointListener;

import java.util.HashMap;
import java.util.Map;

/** Transport of one sensor listener. */
public class zzl implements zzk {
    private final OnDataPointListener listener;

    zzl(OnDataPointListener listener) { this.listener = listener; }
    public OnDataPointListener getListener() { return listener; }

    /** Registry of the transports of sensor listeners. */
    public static class zza {
        private static final zza INSTANCE = new zza();
        private final Map<OnDataPointListener, zzl> transports = new HashMap<>();

        public static zza zzuu() { return INSTANCE; }
        public synchronized zzl zza(OnDataPointListener listener) { zzl t = transports.get(listener); if (t == null) transports.put(listener, t = new zzl(listener)); return t; }
        public synchronized zzl zzc(OnDataPointListener listener) { return transports.remove(listener); }
    }
}
