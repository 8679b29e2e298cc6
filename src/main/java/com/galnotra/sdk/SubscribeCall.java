/*
 * Subscribes to fitness data. zza casts the client to zzod and submits a SubscribeRequest with the
 * stored Subscription, a fixed false flag and a zzph callback wrapping this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.SubscribeRequest;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzpe;
import com.google.android.gms.internal.zzph;

public final class SubscribeCall extends zzod.b {
	final Subscription subscription;
	final zzpe owner;

	public SubscribeCall(zzpe owner, GoogleApiClient googleApiClient, Subscription subscription) {
		super(googleApiClient);
		this.owner = owner;
		this.subscription = subscription;
	}

	private void execute(zzod client) {
		client.zzqJ().zza(new SubscribeRequest(subscription, false, new zzph(this)));
	}

	/**
	 * The boolean is always false here, and this class offers no way to change it.
	 */
	@Override
	protected final void zza(Api.zzb client) {
		((zzod) client).zzqJ().zza(new SubscribeRequest(subscription, false, new zzph(this)));
	}
}
