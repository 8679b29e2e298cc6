package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.internal.zzp;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;
import com.google.android.gms.location.places.zzl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsPlacesTest {

    @Test
    public void placesCallsAnswerThroughThePlacesCallbacks() {
        GoogleApiClient client = GmsCalls.connected(Places.GEO_DATA_API);
        AddPlaceRequest request = new AddPlaceRequest();

        // The first entry of the returned buffer is the same AddPlaceRequest that was sent.
        zzl.Buffer added = GmsCalls.result(client.execute(new AddPlaceCall(null, Places.GEO_DATA_KEY, client, request)));
        PlacePhotoMetadataResult photos = GmsCalls.result(client.execute(new PlaceByIdCall(null, Places.GEO_DATA_KEY, client, "place-1")));
        // With the geo data key the photo call ends with status 13.
        PlacePhotoResult photo = GmsCalls.result(client.execute(new PlacePhotoCall(new zzp("ref", 0), Places.GEO_DATA_KEY, client, 100, 80)));
        // The place detection API was never added to this client, so with its key the call ends in
        // API_NOT_CONNECTED and a null bitmap.
        PlacePhotoResult unconnected = GmsCalls.result(client.execute(new PlacePhotoCall(new zzp("ref", 0), Places.PLACE_DETECTION_KEY, client, 100, 80)));

        assertTrue(added.getStatus().isSuccess());
        assertSame(request, added.get(0));
        assertTrue(photos.getStatus().isSuccess());
        // The photo metadata result succeeds with an empty list, not null.
        assertTrue(photos.getPhotos().isEmpty());
        assertEquals(13, photo.getStatus().getStatusCode());
        assertEquals(zza.ApiMethodImpl.API_NOT_CONNECTED, unconnected.getStatus().getStatusCode());
        assertNull(unconnected.getBitmap());
    }

    @Test
    public void autocompleteClearEmptiesTheTextAndDismissDismisses() {
        PlaceAutocompleteFragment fragment = new PlaceAutocompleteFragment();
        SupportPlaceAutocompleteFragment support = new SupportPlaceAutocompleteFragment();
        fragment.setText("Paris");
        support.setText("Rome");

        // The listeners ignore the clicked View, so null is passed.
        new PlaceAutocompleteClearListener(fragment).onClick(null);
        new SupportPlaceAutocompleteClearListener(support).onClick(null);
        new PlaceAutocompleteDismissListener(fragment).onClick(null);
        new SupportPlaceAutocompleteDismissListener(support).onClick(null);

        // Clearing leaves an empty string, not null.
        assertEquals("", fragment.getText());
        assertEquals("", support.getText());
        assertTrue(fragment.isDismissed() && support.isDismissed());
    }
}
