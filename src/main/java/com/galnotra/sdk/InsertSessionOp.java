/*
 * Queued fitness call that runs against a zzof client. It copies the stored request into a new
 * SessionInsertRequest carrying a zzph built around this op, and submits it via zzqJ().zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.internal.zzof;
import com.google.android.gms.internal.zzpg;
import com.google.android.gms.internal.zzph;

public final class InsertSessionOp extends zzof.b {
  final zzpg sessionsApi;
  final SessionInsertRequest request;
  public InsertSessionOp(zzpg sessionsApi, GoogleApiClient client, SessionInsertRequest sessionInsertRequest) {
    super(client);
    this.sessionsApi = sessionsApi;
    request = sessionInsertRequest;
  }

  private void insertSession(zzof sessions) {
    sessions.zzqJ().zza(new SessionInsertRequest(request, new zzph(this)));
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzof sessions = (zzof)anyClient;
    // A fresh request and zzph are made on each run, so the stored request object itself is never
    // submitted.
    sessions.zzqJ().zza(new SessionInsertRequest(request, new zzph(this)));
    return;
  }
}
