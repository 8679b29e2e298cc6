// Stand-in for the Play services client library.
package com.google.android.gms.cast.internal;

import android.util.Log;

/** Cast log. */
public class zzl {
    private final String tag;

    public zzl(String tag) { this.tag = tag; }
    public void zzb(String format, Object... args) { Log.d(tag, String.format(format, args)); }
    public void zzf(String format, Object... args) { Log.w(tag, String.format(format, args)); }
}
