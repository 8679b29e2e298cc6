/*
 * Requests the daily total for one DataType. When the base class hands over a client, zza casts it
 * to zzob and submits a DailyTotalRequest whose callback is a DailyTotalCallback wrapping this
 * call, so the reply is routed back here. zzc builds the result used for a failure status.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DailyTotalRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzpc;

public final class DailyTotalCall extends zzob.a {
	final DataType dataType;
	final zzpc owner;

	public DailyTotalCall(zzpc owner, GoogleApiClient googleApiClient, DataType dataType) {
		super(googleApiClient);
		this.owner = owner;
		this.dataType = dataType;
	}

	private DailyTotalResult createFailedResult(final Status status) {
		return DailyTotalResult.zza(status, dataType);
	}

	private void execute(zzob client) {
		client.zzqJ().zza(new DailyTotalRequest(new DailyTotalCallback(this), dataType));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzob) client).zzqJ().zza(new DailyTotalRequest(new DailyTotalCallback(this), dataType));
	}

	/**
	 * The failure result carries the requested DataType along with the status, via
	 * DailyTotalResult.zza.
	 */
	@Override
	protected final Result zzc(final Status status) {
		return DailyTotalResult.zza(status, dataType);
	}
}
