package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqz;
import com.google.android.gms.plus.internal.zze;

/**
 * Request that loads a page of moments through the Plus service: at most maxResults, starting at
 * pageToken.
 */
public final class LoadMomentsByIdCall
    extends zzqz.a {

    final zzqz owner;
    final int maxResults;
    final String pageToken;

    public LoadMomentsByIdCall(zzqz owner, GoogleApiClient client, int maxResults, String pageToken) {
        super(client, (byte) 0);
        this.owner = owner;
        this.maxResults = maxResults;
        this.pageToken = pageToken;
    }

    /**
     * Unused copy of the dispatch below; keep both in step if the call changes.
     */
    private void loadMoments(zze service) {
        zza(service.zza(this, maxResults, pageToken));
    }

    // Starts the request and hands the returned token back to this call.
    @Override
    protected void zza(Api.zzb service) {
        // The service call returns a value that is passed straight to the inherited zza overload.
        zza(((zze) service).zza(this, maxResults, pageToken));
    }
}
