// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

/** Settings API. */
public class zzq {
}
