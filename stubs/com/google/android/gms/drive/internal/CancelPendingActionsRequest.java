// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import java.util.List;

public class CancelPendingActionsRequest {
    public final List<String> trackingTags;

    public CancelPendingActionsRequest(List<String> trackingTags) { this.trackingTags = trackingTags; }
}
