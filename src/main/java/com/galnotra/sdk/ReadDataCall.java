/*
 * Reads fitness data. zza casts the client to zzob and submits a DataReadRequest made from the
 * stored request plus a zzpc.a callback bound to this call. On failure zzc returns
 * DataReadResult.zza(status, request), so the failure result still refers to the request that was
 * made.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzpc;

public final class ReadDataCall extends zzob.a {
	final DataReadRequest request;
	final zzpc owner;

	public ReadDataCall(zzpc owner, GoogleApiClient googleApiClient, DataReadRequest dataReadRequest) {
		super(googleApiClient);
		this.owner = owner;
		this.request = dataReadRequest;
	}

	private DataReadResult createFailedResult(final Status status) {
		return DataReadResult.zza(status, request);
	}

	private void execute(zzob client) {
		client.zzqJ().zza(new DataReadRequest(request, new zzpc.a(this, (byte) 0)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzob) client).zzqJ().zza(new DataReadRequest(request, new zzpc.a(this, (byte) 0)));
	}

	/**
	 * This needs the instance field request, so unlike the status-only builders in the other calls
	 * it cannot be static.
	 */
	@Override
	protected final Result zzc(final Status status) {
		return DataReadResult.zza(status, request);
	}
}
