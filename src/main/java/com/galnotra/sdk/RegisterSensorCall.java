/*
 * Registers a sensor listener. zza casts the client to zzoe and submits a
 * SensorRegistrationRequest carrying the SensorRequest, the zzk listener transport, the
 * PendingIntent and a zzph callback wrapping this call. The result type is a plain Status, so zzc
 * returns the failure status itself by way of a.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.zzk;
import com.google.android.gms.fitness.request.SensorRegistrationRequest;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.internal.zzoe;
import com.google.android.gms.internal.zzpf;
import com.google.android.gms.internal.zzph;

public final class RegisterSensorCall extends zzoe.b {
	/**
	 * Both intent and listenerTransport go into the request exactly as given, with no checks in
	 * this class.
	 */
	final PendingIntent intent;
	final zzk listenerTransport;
	final SensorRequest sensorRequest;

	final zzpf owner;

	public RegisterSensorCall(zzpf owner, GoogleApiClient googleApiClient, SensorRequest sensorRequest, zzk listenerTransport, PendingIntent pendingIntent) {
		super(googleApiClient);
		this.owner = owner;
		this.sensorRequest = sensorRequest;
		this.listenerTransport = listenerTransport;
		this.intent = pendingIntent;
	}

	private void execute(zzoe client) {
		client.zzqJ().zza(new SensorRegistrationRequest(sensorRequest, listenerTransport, intent, new zzph(this)));
	}

	/**
	 * This is an identity mapping: the failure Status is itself the result.
	 */
	@Override
	protected final Status a(Status status) {
		return status;
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzoe) client).zzqJ().zza(new SensorRegistrationRequest(sensorRequest, listenerTransport, intent, new zzph(this)));
	}

	@Override
	protected final Result zzc(final Status status) {
		return a(status);
	}
}
