/*
 * Queued registration that runs with a zzof client. It builds a SessionRegistrationRequest from
 * the pending intent, a zzph around this op and requestId, then submits it via zzqJ().zza.
 */
package com.galnotra.sdk;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.SessionRegistrationRequest;
import com.google.android.gms.internal.zzof;
import com.google.android.gms.internal.zzpg;
import com.google.android.gms.internal.zzph;

public final class RegisterSessionOp extends zzof.b {
  /**
   * Set from the constructor's registrationId argument, which is the last parameter, after the
   * pending intent.
   */
  final int requestId;
  final PendingIntent intent;
  final zzpg sessionsApi;
  public RegisterSessionOp(zzpg sessionsApi, GoogleApiClient client, PendingIntent pendingIntent, int registrationId) {
    super(client);
    this.sessionsApi = sessionsApi;
    intent = pendingIntent;
    requestId = registrationId;
  }

  private void registerSession(zzof sessions) {
    sessions.zzqJ().zza(new SessionRegistrationRequest(intent, new zzph(this), requestId));
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzof sessions = (zzof)anyClient;
    sessions.zzqJ().zza(new SessionRegistrationRequest(intent, new zzph(this), requestId));
    return;
  }
}
