/*
 * Lists the subscriptions for one DataType. zza casts the client to zzod and submits a
 * ListSubscriptionsRequest holding that type and a zzpe.a callback bound to this call. zzc maps a
 * failure Status to a ListSubscriptionsResult through ListSubscriptionsResult.zzT.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.ListSubscriptionsRequest;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzpe;

public final class ListSubscriptionsByTypeCall extends zzod.a {
	/**
	 * Passed as the first request argument; ListSubscriptionsCall passes null in that place
	 * instead.
	 */
	final DataType dataType;
	final zzpe owner;

	public ListSubscriptionsByTypeCall(zzpe owner, GoogleApiClient googleApiClient, DataType dataType) {
		super(googleApiClient);
		this.owner = owner;
		this.dataType = dataType;
	}

	private static ListSubscriptionsResult createFailedResult(final Status status) {
		return ListSubscriptionsResult.zzT(status);
	}

	private void execute(zzod client) {
		client.zzqJ().zza(new ListSubscriptionsRequest(dataType, new zzpe.a(this, (byte) 0)));
	}

	/**
	 * A client that is not a zzod makes this cast throw ClassCastException.
	 */
	@Override
	protected final void zza(Api.zzb client) {
		((zzod) client).zzqJ().zza(new ListSubscriptionsRequest(dataType, new zzpe.a(this, (byte) 0)));
	}

	@Override
	protected final Result zzc(final Status status) {
		return ListSubscriptionsResult.zzT(status);
	}
}
