/*
 * Stops a session given by id and name. zza casts the client to zzof and submits a
 * SessionStopRequest with both strings and a zzpg.b callback bound to this call. zzc maps a
 * failure Status to a SessionStopResult via zzV.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionStopRequest;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.zzof;
import com.google.android.gms.internal.zzpg;

public final class StopSessionCall extends zzof.a {
	final String sessionName;
	final String sessionId;
	final zzpg owner;

	/**
	 * Takes sessionId before sessionName, the same order in which they are passed to
	 * SessionStopRequest. Both are Strings, so a swap at a call site still compiles.
	 */
	public StopSessionCall(zzpg owner, GoogleApiClient googleApiClient, String sessionId, String sessionName) {
		super(googleApiClient);
		this.owner = owner;
		this.sessionId = sessionId;
		this.sessionName = sessionName;
	}

	private static SessionStopResult createFailedResult(final Status status) {
		return SessionStopResult.zzV(status);
	}

	private void execute(zzof client) {
		client.zzqJ().zza(new SessionStopRequest(sessionId, sessionName, new zzpg.b(this, (byte) 0)));
	}

	@Override
	protected final void zza(Api.zzb client) {
		((zzof) client).zzqJ().zza(new SessionStopRequest(sessionId, sessionName, new zzpg.b(this, (byte) 0)));
	}

	@Override
	protected final Result zzc(final Status status) {
		return SessionStopResult.zzV(status);
	}
}
