// Stand-in for the Play services client library.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {
    public static final String EXTRA_INVITATION_ID = "com.google.android.gms.appinvite.INVITATION_ID";

    private AppInviteReferral() {}
    public static boolean hasReferral(Intent intent) { return intent != null && intent.hasExtra(EXTRA_INVITATION_ID); }
}
