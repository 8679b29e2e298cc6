// Stand-in for the Play services client library.
package com.google.android.gms.drive.events;

/** Event carrying a metadata buffer. */
public interface zzk {
}
