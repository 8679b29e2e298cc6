// Stand-in for the Play services client library.
package com.google.android.gms.location.places.internal;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.location.places.zzl;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;

/** Geo data client. The stand-in holds no places: it keeps an added place's request and finds nothing else. */
public class zze extends zzj<IInterface> {
    public zze(Context context) { super(context, () -> null); }

    public void zza(zzl callback, AddPlaceRequest request) { callback.answer(Status.zzagC, Collections.singletonList(request)); }
    public void zza(zzl callback, String query, LatLngBounds bounds, AutocompleteFilter filter) { callback.answer(Status.zzagC, Collections.emptyList()); }
    public void zza(zzl callback, List<String> placeIds) { callback.answer(Status.zzagC, Collections.emptyList()); }
    public void zza(zzh callback, String placeId) { callback.zza(new PlacePhotoMetadataResult(Status.zzagC, Collections.emptyList())); }
    /**
     * Every photo fetch fails here; the library's client asks the Places service for the image.
     */
    public void zza(zzh callback, String photoReference, int width, int height, int index) { callback.zza(new PlacePhotoResult(new Status(13, "No photo for " + photoReference), null)); }
}
