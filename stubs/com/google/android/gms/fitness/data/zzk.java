// Stand-in for the Play services client library.
package com.google.android.gms.fitness.data;

/** Sensor listener transport. */
public interface zzk {
}
