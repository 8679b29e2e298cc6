package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataInsertRequest;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzpc;
import com.google.android.gms.internal.zzph;

/**
 * Inserts one DataSet; insertFlag is forwarded unchanged as the request's boolean argument.
 */
public final class InsertDataCall extends zzob.b {
	final DataSet dataSet;
	final boolean insertFlag;
	final zzpc owner;

	public InsertDataCall(zzpc owner, GoogleApiClient googleApiClient, DataSet dataSet, boolean insertFlag) {
		super(googleApiClient);
		this.owner = owner;
		this.dataSet = dataSet;
		this.insertFlag = insertFlag;
	}

	private void execute(zzob client) {
		client.zzqJ().zza(new DataInsertRequest(this.dataSet, new zzph(this), this.insertFlag));
	}

	@Override
	protected final void zza(Api.zzb client) {
		// The cast assumes the client passed in is a zzob; any other type throws
		// ClassCastException.
		((zzob) client).zzqJ().zza(new DataInsertRequest(this.dataSet, new zzph(this), this.insertFlag));
	}
}
