/*
 * Sends a DisableFitRequest that carries only a zzph callback wrapping this call. zza casts the
 * given client to zzoa before submitting, so any other client type throws ClassCastException.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DisableFitRequest;
import com.google.android.gms.internal.zzoa;
import com.google.android.gms.internal.zzpb;
import com.google.android.gms.internal.zzph;

public final class DisableFitCall extends zzoa.b {
	final zzpb owner;

	public DisableFitCall(zzpb owner, GoogleApiClient googleApiClient) {
		super(googleApiClient);
		this.owner = owner;
	}

	private void execute(zzoa client) {
		client.zzqJ().zza(new DisableFitRequest(new zzph(this)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzoa) client).zzqJ().zza(new DisableFitRequest(new zzph(this)));
	}
}
