// Stand-in for the Play services client library.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class PlacePhotoResult implements Result {
    private final Status status;
    private final android.graphics.Bitmap bitmap;

    public PlacePhotoResult(Status status, android.graphics.Bitmap bitmap) { this.status = status; this.bitmap = bitmap; }
    public android.graphics.Bitmap getBitmap() { return bitmap; }
    @Override public Status getStatus() { return status; }
}
