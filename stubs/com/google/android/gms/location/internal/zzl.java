// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Location client. The stand-in has no location provider: updates are registered and answered, and
 * in mock mode a mock location is handed to each registered listener and callback.
 */
public class zzl extends zzb {
    private final Looper looper;
    private final Map<LocationListener, Looper> listeners = new LinkedHashMap<>();
    private final Map<LocationCallback, zzk.a> callbacks = new LinkedHashMap<>();
    private boolean mockMode;

    public zzl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, String tag) { this(context, looper, callbacks, listener, tag, null); }
    public zzl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, String tag, zzf settings) { super(context); this.looper = looper; }

    /**
     * Answers success at once with no provider behind it; the library's client sends each request
     * to the Play services location service.
     */
    public void zza(GeofencingRequest request, PendingIntent intent, zza.zzb<Status> result) { result.zzs(Status.zzagC); }
    public void zza(List<String> ids, zza.zzb<Status> result) { result.zzs(Status.zzagC); }
    public void zza(PendingIntent intent, zza.zzb<Status> result) { result.zzs(Status.zzagC); }
    public void zza(zzd.b result) { result.onResult(Status.zzagC); }
    public synchronized void zza(LocationCallback callback, zzd.b result) { callbacks.remove(callback); result.onResult(Status.zzagC); }
    public void zza(PendingIntent intent, zzd.b result) { result.onResult(Status.zzagC); }
    public synchronized void zza(LocationListener listener, zzd.b result) { listeners.remove(listener); result.onResult(Status.zzagC); }
    public void zza(LocationRequest request, PendingIntent intent, zzd.b result) { result.onResult(Status.zzagC); }
    public synchronized void zza(LocationRequest request, LocationListener listener, Looper on, zzd.b result) { listeners.put(listener, on != null ? on : looper); result.onResult(Status.zzagC); }
    public synchronized void zza(LocationRequestInternal request, LocationCallback callback, Looper on, zzd.b result) { callbacks.put(callback, new zzk.a(callback, on != null ? on : looper)); result.onResult(Status.zzagC); }
    /**
     * Empty body here; the library's client forwards this call to its service.
     */
    public void zza(long intervalMillis, PendingIntent intent) {}
    public void zza(PendingIntent intent) {}
    public void zza(LocationSettingsRequest request, zza.zzb<LocationSettingsResult> result, String tag) { result.zzs(new LocationSettingsResult(Status.zzagC)); }
    public synchronized void zzam(boolean on) { mockMode = on; }
    public synchronized void zzc(Location location) {
        if (!mockMode) return;
        for (Map.Entry<LocationListener, Looper> e : listeners.entrySet()) { final LocationListener l = e.getKey(); new Handler(e.getValue()).post(() -> l.onLocationChanged(location)); }
        for (zzk.a transport : callbacks.values()) transport.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }
}
