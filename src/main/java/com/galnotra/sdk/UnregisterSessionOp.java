/*
 * Queued unregistration that runs with a zzof client. It wraps the pending intent and a zzph
 * around this op in a SessionUnregistrationRequest, and submits it via zzqJ().zza.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.SessionUnregistrationRequest;
import com.google.android.gms.internal.zzof;
import com.google.android.gms.internal.zzpg;
import com.google.android.gms.internal.zzph;

public final class UnregisterSessionOp extends zzof.b {
  final PendingIntent intent;
  final zzpg sessionsApi;
  public UnregisterSessionOp(zzpg sessionsApi, GoogleApiClient client, PendingIntent pendingIntent) {
    super(client);
    this.sessionsApi = sessionsApi;
    intent = pendingIntent;
  }

  private void unregisterSession(zzof sessions) {
    sessions.zzqJ().zza(new SessionUnregistrationRequest(intent, new zzph(this)));
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzof sessions = (zzof)anyClient;
    // A new request is built on each run, and the intent is passed by reference as stored.
    sessions.zzqJ().zza(new SessionUnregistrationRequest(intent, new zzph(this)));
    return;
  }
}
