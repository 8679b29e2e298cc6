/*
 * Stores the query values at construction. Once run with a zze client, it passes itself and all
 * five values to zze.zza in one call.
 */
package com.galnotra.sdk;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqy;
import com.google.android.gms.plus.internal.zze;

/**
 * Queued moments load of at most maxResults from pageToken, filtered by targetUrl, type and userId.
 */
public final class LoadMomentsOp extends zzqy.a {
  final zzqy owner;
  /**
   * Passed on unchanged, with no bound or sign check here, so zero or negative values reach the
   * client as they are.
   */
  final int maxResults;
  final String pageToken;
  final Uri targetUrl;
  final String type;
  final String userId;
  public LoadMomentsOp(zzqy owner, GoogleApiClient client, int maxResults, String pageToken, Uri targetUrl, String type, String userId) {
    super(client, (byte)0);
    this.owner = owner;
    this.maxResults = maxResults;
    this.pageToken = pageToken;
    this.targetUrl = targetUrl;
    this.type = type;
    this.userId = userId;
  }

  private void loadMoments(zze plusClient) {
    plusClient.zza(this, maxResults, pageToken, targetUrl, type, userId);
    return;
  }

  @Override
  protected final void zza(Api.zzb anyClient) {
    zze plusClient = (zze)anyClient;
    // The argument order must match zze.zza: count, page token, url, type, then user id.
    plusClient.zza(this, maxResults, pageToken, targetUrl, type, userId);
    return;
  }
}
