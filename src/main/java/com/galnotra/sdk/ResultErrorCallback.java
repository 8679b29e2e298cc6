/*
 * Watches a pending result. Only when its status is not successful does it report the status code,
 * with the stored request id, to the owner's zzb; a successful result does nothing.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzli;

public final class ResultErrorCallback implements ResultCallback<Result> {
    final zzli owner;
    final long requestId;

    public ResultErrorCallback(zzli owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    private void reportFailure(Status status) {
        if (!status.isSuccess()) {
            owner.zzb(requestId, status.getStatusCode());
        }
    }

    @Override
    public final void onResult(Result result) {
        // The result is cast to Status, so it must actually be a Status; any other Result type
        // throws ClassCastException.
        reportFailure((Status) result);
    }
}
