/*
 * Submits a data update. zza casts the client to zzob and sends a DataUpdateRequest built from the
 * stored request plus a zzph callback that wraps this call, so the reply comes back through it.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzpc;
import com.google.android.gms.internal.zzph;

public final class UpdateDataCall extends zzob.b {
	/**
	 * Combined with the callback into a new DataUpdateRequest on each submit.
	 */
	final DataUpdateRequest request;
	final zzpc owner;

	public UpdateDataCall(zzpc owner, GoogleApiClient googleApiClient, DataUpdateRequest dataUpdateRequest) {
		super(googleApiClient);
		this.owner = owner;
		this.request = dataUpdateRequest;
	}

	private void execute(zzob client) {
		client.zzqJ().zza(new DataUpdateRequest(request, new zzph(this)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		// The cast requires a zzob client; otherwise ClassCastException.
		((zzob) client).zzqJ().zza(new DataUpdateRequest(request, new zzph(this)));
	}
}
