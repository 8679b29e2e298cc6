/*
 * Cancels a subscription by DataSource. zza casts the client to zzod and submits an
 * UnsubscribeRequest whose DataType argument is null and whose DataSource argument is the stored
 * source, with a zzph callback wrapping this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.UnsubscribeRequest;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzpe;
import com.google.android.gms.internal.zzph;

public final class UnsubscribeDataSourceCall extends zzod.b {
	/**
	 * Fills the second request argument; UnsubscribeDataTypeCall fills the first one instead.
	 */
	final DataSource dataSource;
	final zzpe owner;

	public UnsubscribeDataSourceCall(zzpe owner, GoogleApiClient googleApiClient, DataSource dataSource) {
		super(googleApiClient);
		this.owner = owner;
		this.dataSource = dataSource;
	}

	private void execute(zzod client) {
		client.zzqJ().zza(new UnsubscribeRequest(null, dataSource, new zzph(this)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzod) client).zzqJ().zza(new UnsubscribeRequest(null, dataSource, new zzph(this)));
	}
}
