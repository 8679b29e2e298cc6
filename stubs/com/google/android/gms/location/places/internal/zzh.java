// Stand-in for the Play services client library.
package com.google.android.gms.location.places.internal;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;

/** Photos callback. */
public interface zzh {
    void zza(PlacePhotoMetadataResult result);
    void zza(PlacePhotoResult result);

    abstract class zza implements zzh {
    }
}
