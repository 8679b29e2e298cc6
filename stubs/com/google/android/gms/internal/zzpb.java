// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Fitness config API. */
public class zzpb {
}
