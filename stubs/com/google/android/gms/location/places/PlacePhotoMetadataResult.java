// Stand-in for the Play services client library.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class PlacePhotoMetadataResult implements Result {
    private final Status status;
    private final java.util.List<?> photos;

    public PlacePhotoMetadataResult(Status status, java.util.List<?> photos) { this.status = status; this.photos = photos; }
    public java.util.List<?> getPhotos() { return photos; }
    @Override public Status getStatus() { return status; }
}
