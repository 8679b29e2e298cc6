// Stand-in for the Play services client library.
package com.google.android.gms.common.internal;

/** Client settings. */
public final class zzf {
}
