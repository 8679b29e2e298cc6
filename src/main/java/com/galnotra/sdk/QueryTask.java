/*
 * Runs a Drive query by wrapping the Query in a QueryRequest and sending it through the connected
 * client. A zzs.i wrapping this task receives the result.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.QueryRequest;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzu;
import com.google.android.gms.drive.query.Query;

public final class QueryTask extends zzs.h {
  final zzs owner;
  /**
   * Stored as given and read only when the task runs.
   */
  final Query query;

  public QueryTask(zzs owner, GoogleApiClient googleApiClient, Query query) {
    super(googleApiClient);
    this.owner = owner;
    this.query = query;
  }

  private void runOn(zzu driveClient) {
    driveClient.zzte().zza(new QueryRequest(query), new zzs.i(this));
  }

  @Override
  protected final void zza(Api.zzb apiClient) {
    runOn((zzu)apiClient);
  }
}
