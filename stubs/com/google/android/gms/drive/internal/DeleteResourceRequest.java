// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class DeleteResourceRequest {
    public final DriveId driveId;

    public DeleteResourceRequest(DriveId driveId) { this.driveId = driveId; }
}
