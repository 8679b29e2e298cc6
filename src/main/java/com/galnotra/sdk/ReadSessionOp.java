/*
 * Queued fitness read. When run against a zzof client, it copies the stored request into a new
 * SessionReadRequest with a zzpg.a built around this op, and submits it via zzqJ().zza. zzc turns
 * a bare Status into a SessionReadResult.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.internal.zzof;
import com.google.android.gms.internal.zzpg;

public final class ReadSessionOp extends zzof.a {
  final zzpg sessionsApi;
  final SessionReadRequest request;
  public ReadSessionOp(zzpg sessionsApi, GoogleApiClient client, SessionReadRequest sessionReadRequest) {
    super(client);
    this.sessionsApi = sessionsApi;
    request = sessionReadRequest;
  }

  private static SessionReadResult resultFromStatus(Status status) {
    return SessionReadResult.zzU(status);
  }

  private void readSession(zzof sessions) {
    sessions.zzqJ().zza(new SessionReadRequest(request, new zzpg.a(this, (byte) 0)));
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zzof sessions = (zzof)anyClient;
    // Each run makes a new request and a new zzpg.a, leaving the stored request untouched.
    sessions.zzqJ().zza(new SessionReadRequest(request, new zzpg.a(this, (byte) 0)));
    return;
  }

  @Override
  protected final Result zzc(Status status) {
    // The result is built from the status alone, through SessionReadResult.zzU.
    return SessionReadResult.zzU(status);
  }
}
