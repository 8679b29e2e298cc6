/*
 * Submits a data delete. zza casts the client to zzob and sends a new DataDeleteRequest built from
 * the stored request plus a zzph callback wrapping this call, through which the reply comes back.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzpc;
import com.google.android.gms.internal.zzph;

public final class DeleteDataCall extends zzob.b {
	/**
	 * Passed with the callback to the DataDeleteRequest constructor on each submit.
	 */
	final DataDeleteRequest request;
	final zzpc owner;

	public DeleteDataCall(zzpc owner, GoogleApiClient googleApiClient, DataDeleteRequest dataDeleteRequest) {
		super(googleApiClient);
		this.owner = owner;
		this.request = dataDeleteRequest;
	}

	private void execute(zzob client) {
		client.zzqJ().zza(new DataDeleteRequest(request, new zzph(this)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzob) client).zzqJ().zza(new DataDeleteRequest(request, new zzph(this)));
	}
}
