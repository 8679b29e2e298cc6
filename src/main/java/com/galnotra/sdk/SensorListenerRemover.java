/*
 * Implements zzpf.a. When a() runs, the stored OnDataPointListener is handed to
 * zzl.zza.zzuu().zzc.
 */
package com.galnotra.sdk;

import com.google.android.gms.fitness.data.zzl;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.internal.zzpf;

public final class SensorListenerRemover implements zzpf.a {
	final zzpf owner;
	final OnDataPointListener listener;

	public SensorListenerRemover(zzpf owner, OnDataPointListener onDataPointListener) {
		this.owner = owner;
		this.listener = onDataPointListener;
	}

	@Override
	public final void a() {
		zzl.zza.zzuu().zzc(this.listener);
	}
}
