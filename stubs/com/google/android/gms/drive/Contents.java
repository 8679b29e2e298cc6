// Stand-in for the Play services client library.
package com.google.android.gms.drive;

public class Contents {
    private final int requestId;
    private final DriveId driveId;
    private final int mode;

    public Contents(int requestId, DriveId driveId, int mode) { this.requestId = requestId; this.driveId = driveId; this.mode = mode; }
    public int getRequestId() { return requestId; }
    public DriveId getDriveId() { return driveId; }
    public int getMode() { return mode; }
}
