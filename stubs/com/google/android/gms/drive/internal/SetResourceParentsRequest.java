// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import java.util.List;

public class SetResourceParentsRequest {
    public final DriveId driveId;
    public final List<DriveId> parentIds;

    public SetResourceParentsRequest(DriveId driveId, List<DriveId> parentIds) { this.driveId = driveId; this.parentIds = parentIds; }
}
