// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

/** Drive contents. */
public class zzv {
    private final Contents contents;

    public zzv(Contents contents) { this.contents = contents; }
    public DriveId getDriveId() { return contents.getDriveId(); }
    public static Contents a(zzv v) { return v.contents; }
}
