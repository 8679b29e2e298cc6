// Stand-in for the Play services client library.
package com.google.android.gms.drive;

public class DriveId {
    private final String resourceId;

    public DriveId(String resourceId) { this.resourceId = resourceId; }
    public static DriveId zzcW(String resourceId) { return new DriveId(resourceId); }
    public String getResourceId() { return resourceId; }
}
