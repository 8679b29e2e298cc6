// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public class OnContentsResponse {
    private final Contents contents;
    private final boolean outOfDate;

    public OnContentsResponse(Contents contents, boolean outOfDate) { this.contents = contents; this.outOfDate = outOfDate; }
    public Contents zztn() { return contents; }
    public boolean zzto() { return outOfDate; }
}
