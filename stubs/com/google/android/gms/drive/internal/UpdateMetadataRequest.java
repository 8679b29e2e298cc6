// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class UpdateMetadataRequest {
    public final DriveId driveId;
    public final MetadataBundle metadata;

    public UpdateMetadataRequest(DriveId driveId, MetadataBundle metadata) { this.driveId = driveId; this.metadata = metadata; }
}
