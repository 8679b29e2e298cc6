// Stand-in for the Play services client library.
package com.google.android.gms.location.places.internal;

/** Place detection API. */
public class zzj {
}
