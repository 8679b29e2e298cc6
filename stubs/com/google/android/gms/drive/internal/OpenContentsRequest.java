// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OpenContentsRequest {
    public final DriveId driveId;
    public final int mode;
    public final int baseRequestId;

    public OpenContentsRequest(DriveId driveId, int mode, int baseRequestId) { this.driveId = driveId; this.mode = mode; this.baseRequestId = baseRequestId; }
}
