/*
 * Starts a fitness session. zza casts the client to zzof and submits a SessionStartRequest holding
 * the stored Session and a zzph callback that wraps this call, so the reply is delivered back to
 * it.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionStartRequest;
import com.google.android.gms.internal.zzof;
import com.google.android.gms.internal.zzpg;
import com.google.android.gms.internal.zzph;

public final class StartSessionCall extends zzof.b {
	/**
	 * Passed to the request as given on each submit.
	 */
	final Session session;
	final zzpg owner;

	public StartSessionCall(zzpg owner, GoogleApiClient googleApiClient, Session session) {
		super(googleApiClient);
		this.owner = owner;
		this.session = session;
	}

	private void execute(zzof client) {
		client.zzqJ().zza(new SessionStartRequest(session, new zzph(this)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		// The cast requires a zzof client; otherwise ClassCastException.
		((zzof) client).zzqJ().zza(new SessionStartRequest(session, new zzph(this)));
	}
}
