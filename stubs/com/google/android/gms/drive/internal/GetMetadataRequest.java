// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class GetMetadataRequest {
    public final DriveId driveId;
    public final boolean includeDeleted;

    public GetMetadataRequest(DriveId driveId, boolean includeDeleted) { this.driveId = driveId; this.includeDeleted = includeDeleted; }
}
