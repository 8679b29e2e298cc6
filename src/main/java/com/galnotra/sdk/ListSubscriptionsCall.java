/*
 * Lists subscriptions with no DataType given. It builds the same ListSubscriptionsRequest as
 * ListSubscriptionsByTypeCall, with null as the type argument, after casting the client to zzod.
 * Failures map to a ListSubscriptionsResult via zzT.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.ListSubscriptionsRequest;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzpe;

public final class ListSubscriptionsCall extends zzod.a {
	final zzpe owner;

	public ListSubscriptionsCall(zzpe owner, GoogleApiClient googleApiClient) {
		super(googleApiClient);
		this.owner = owner;
	}

	private static ListSubscriptionsResult createFailedResult(final Status status) {
		return ListSubscriptionsResult.zzT(status);
	}

	private void execute(zzod client) {
		client.zzqJ().zza(new ListSubscriptionsRequest(null, new zzpe.a(this, (byte) 0)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzod) client).zzqJ().zza(new ListSubscriptionsRequest(null, new zzpe.a(this, (byte) 0)));
	}

	/**
	 * Builds the failure result from the status alone, so no call state is needed.
	 */
	@Override
	protected final Result zzc(final Status status) {
		return ListSubscriptionsResult.zzT(status);
	}
}
