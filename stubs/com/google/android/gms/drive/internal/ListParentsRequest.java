// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class ListParentsRequest {
    public final DriveId driveId;

    public ListParentsRequest(DriveId driveId) { this.driveId = driveId; }
}
