// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Invitation result. */
public class zzkn implements Result {
    private final Status status;
    private final Intent intent;

    public zzkn(Status status, Intent intent) { this.status = status; this.intent = intent; }
    public Intent getInvitationIntent() { return intent; }
    @Override public Status getStatus() { return status; }
}
