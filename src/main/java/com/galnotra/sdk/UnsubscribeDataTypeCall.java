/*
 * Cancels a subscription by DataType, mirroring UnsubscribeDataSourceCall. After casting the
 * client to zzod, it puts the stored type in the first UnsubscribeRequest argument and null in the
 * DataSource argument, with a zzph callback wrapping this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.UnsubscribeRequest;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzpe;
import com.google.android.gms.internal.zzph;

public final class UnsubscribeDataTypeCall extends zzod.b {
	final DataType dataType;
	final zzpe owner;

	public UnsubscribeDataTypeCall(zzpe owner, GoogleApiClient googleApiClient, DataType dataType) {
		super(googleApiClient);
		this.owner = owner;
		this.dataType = dataType;
	}

	private void execute(zzod client) {
		client.zzqJ().zza(new UnsubscribeRequest(dataType, null, new zzph(this)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzod) client).zzqJ().zza(new UnsubscribeRequest(dataType, null, new zzph(this)));
	}
}
