/*
 * Moments.LoadMomentsResult with fixed values: getStatus returns the stored Status, while the
 * moment buffer, next page token and update time are all null.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzqy;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.model.moments.MomentBuffer;

// Moments result that holds no data, only the status it was created with.
public final class LoadMomentsResultImpl
    implements Moments.LoadMomentsResult {

    final zzqy.a callback;
    final Status status;

    public LoadMomentsResultImpl(zzqy.a callback, Status status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public MomentBuffer getMomentBuffer() {
        // This is null rather than an empty buffer, so iterating it throws NullPointerException.
        return null;
    }

    @Override
    public String getNextPageToken() {
        // Always null, so there is never a further page to request.
        return null;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public String getUpdated() {
        return null;
    }

    /**
     * No-op, since no buffer is ever held.
     */
    @Override
    public void release() {
    }
}
