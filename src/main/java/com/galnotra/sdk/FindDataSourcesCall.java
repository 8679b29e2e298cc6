/*
 * Looks up data sources. zza casts the client to zzoe and submits a DataSourcesRequest combining
 * the stored request with a zzpf.b callback tied to this call. When a Status stands in for a
 * reply, zzc turns it into a DataSourcesResult through DataSourcesResult.zzR.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.internal.zzoe;
import com.google.android.gms.internal.zzpf;

public final class FindDataSourcesCall extends zzoe.a {
	final DataSourcesRequest request;

	final zzpf owner;

	public FindDataSourcesCall(zzpf owner, GoogleApiClient googleApiClient, DataSourcesRequest request) {
		super(googleApiClient);
		this.owner = owner;
		this.request = request;
	}

	private static DataSourcesResult createFailedResult(final Status status) {
		return DataSourcesResult.zzR(status);
	}

	private void execute(zzoe client) {
		client.zzqJ().zza(new DataSourcesRequest(request, new zzpf.b(this, (byte) 0)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzoe) client).zzqJ().zza(new DataSourcesRequest(request, new zzpf.b(this, (byte) 0)));
	}

	/**
	 * The failure result is built from the status alone, with no request state, which is why the
	 * helper above can be static.
	 */
	@Override
	protected final Result zzc(final Status status) {
		return DataSourcesResult.zzR(status);
	}
}
