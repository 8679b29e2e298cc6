// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Proxy API. */
public class zzld {
}
