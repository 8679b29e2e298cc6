// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class RemoveEventListenerRequest {
    public final DriveId driveId;
    public final int eventType;

    public RemoveEventListenerRequest(DriveId driveId, int eventType) { this.driveId = driveId; this.eventType = eventType; }
}
