// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class TrashResourceRequest {
    public final DriveId driveId;

    public TrashResourceRequest(DriveId driveId) { this.driveId = driveId; }
}
