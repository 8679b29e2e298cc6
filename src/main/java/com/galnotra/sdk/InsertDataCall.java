package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataInsertRequest;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzpc;
import com.google.android.gms.internal.zzph;

/**
 * Inserts one DataSet; skipSync is forwarded unchanged as the request's boolean argument.
 */
public final class InsertDataCall extends zzob.b {
	final DataSet dataSet;
	final boolean skipSync;
	final zzpc owner;

	public InsertDataCall(zzpc owner, GoogleApiClient googleApiClient, DataSet dataSet, boolean skipSync) {
		super(googleApiClient);
		this.owner = owner;
		this.dataSet = dataSet;
		this.skipSync = skipSync;
	}

	private void execute(zzob client) {
		client.zzqJ().zza(new DataInsertRequest(this.dataSet, new zzph(this), this.skipSync));
	}

	@Override
	protected final void zza(Api.zzb client) {
		// The cast assumes the client passed in is a zzob; any other type throws
		// ClassCastException.
		((zzob) client).zzqJ().zza(new DataInsertRequest(this.dataSet, new zzph(this), this.skipSync));
	}
}
