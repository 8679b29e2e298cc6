/*
 * Forwards an invitation result to its zzkl.e owner as a zzkn built from the status and intent. If
 * the intent carries a referral and both owner checks pass, it then starts that intent as an
 * activity.
 */
package com.galnotra.sdk;

import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzkl;
import com.google.android.gms.internal.zzkn;

public final class AppInviteCallbackAdapter extends zzkl.a {
    final zzkl.e owner;

    public AppInviteCallbackAdapter(zzkl.e owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void zza(Status status, Intent intent) {
        owner.zza(new zzkn(status, intent));
        // Delivery to the owner comes first, so the owner gets the result even when no activity is
        // launched.
        if (AppInviteReferral.hasReferral(intent) && zzkl.e.a(owner) && zzkl.e.b(owner) != null) {
            zzkl.e.b(owner).startActivity(intent);
        }
    }
}
