package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.zzk;
import com.google.android.gms.fitness.request.SensorUnregistrationRequest;
import com.google.android.gms.internal.zzoe;
import com.google.android.gms.internal.zzpf;

/**
 * Unregisters a sensor; the listener remover passes to zzpf.c along with this call.
 */
public final class UnregisterSensorCall extends zzoe.b {
	final zzpf.a listenerRemover;
	final zzk listenerTransport;
	final PendingIntent intent;
	final zzpf owner;

	public UnregisterSensorCall(zzpf owner, GoogleApiClient googleApiClient, zzpf.a listenerRemover, zzk listenerTransport, PendingIntent pendingIntent) {
		super(googleApiClient);
		this.owner = owner;
		this.listenerRemover = listenerRemover;
		this.listenerTransport = listenerTransport;
		this.intent = pendingIntent;
	}

	private void execute(zzoe client) {
		// zzpf.c gets both this call and listenerRemover, so the listener side can be handled
		// once the reply arrives.
		client.zzqJ().zza(new SensorUnregistrationRequest(listenerTransport, intent, new zzpf.c(this, listenerRemover, (byte) 0)));
	}

	@Override
	protected final Status a(Status status) {
		return status;
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzoe) client).zzqJ().zza(new SensorUnregistrationRequest(listenerTransport, intent, new zzpf.c(this, listenerRemover, (byte) 0)));
	}

	/**
	 * As in RegisterSensorCall, the failure result is the status itself.
	 */
	@Override
	protected final Result zzc(final Status status) {
		return a(status);
	}
}
