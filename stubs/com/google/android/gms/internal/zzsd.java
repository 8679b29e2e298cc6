// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Wallet API. */
public class zzsd {
}
