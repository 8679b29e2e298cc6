package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.SubscribeRequest;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzoo;
import com.google.android.gms.internal.zzpe;
import com.google.android.gms.internal.zzph;

/**
 * Subscribes to the stored Subscription; the boolean argument to SubscribeRequest is always false
 * here.
 */
public final class SubscribeCall extends zzod.b {
	final Subscription subscription;
	final zzpe owner;

	public SubscribeCall(zzpe owner, GoogleApiClient googleApiClient, Subscription subscription) {
		super(googleApiClient);
		this.owner = owner;
		this.subscription = subscription;
	}

	private void execute(zzod client) {
		final zzph callback = new zzph(this);
		final zzoo service = client.zzqJ();
		service.zza(new SubscribeRequest(subscription, false, callback));
	}

	@Override
	protected final void zza(Api.zzb client) {
		final zzph callback = new zzph(this);
		final zzoo service = ((zzod) client).zzqJ();
		// The false flag is fixed for every call; only the subscription differs between calls.
		service.zza(new SubscribeRequest(subscription, false, callback));
	}
}
