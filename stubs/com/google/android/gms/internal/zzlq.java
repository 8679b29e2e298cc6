// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.cast.internal.zzl;

/** Cast remote display session. */
public class zzlq {
    private static final zzl LOG = new zzl("CastRemoteDisplay");
    private boolean ended;

    public boolean isEnded() { return ended; }
    public static zzl a() { return LOG; }
    public static void a(zzlq session) { session.ended = true; }
}
