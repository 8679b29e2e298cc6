package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsLocationTest {

    @Test
    public void mockLocationReachesTheRegisteredCallbackThroughItsHandler() {
        GoogleApiClient client = GmsCalls.connected(LocationServices.API);
        List<Location> got = new ArrayList<>();
        LocationCallback callback = new LocationCallback() {
            @Override public void onLocationResult(LocationResult result) { got.addAll(result.getLocations()); }
        };
        // Order matters: mock mode is switched on and the callback registered before the mock
        // location is set.
        Status mode = GmsCalls.result(client.execute(new SetMockModeCall(null, client, true)));
        Status request = GmsCalls.result(client.execute(new RequestLooperCallbackUpdatesCall(null, client, LocationRequest.create(), callback, Looper.getMainLooper())));
        Location mock = new Location("mock");
        mock.setLatitude(48.85);
        Status set = GmsCalls.result(client.execute(new SetMockLocationCall(null, client, mock)));
        // The callback runs through the main looper's handler, so got stays empty until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(mode.isSuccess() && request.isSuccess() && set.isSuccess());
        assertEquals(Arrays.asList(mock), got);
    }

    @Test
    public void callsOnAClientThatIsNotConnectedEndInTheirOwnFailureResult() {
        // Never connected, so each call ends in its own result type carrying API_NOT_CONNECTED.
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(LocationServices.API, null).build();

        Status geofences = GmsCalls.result(client.execute(new AddGeofencesCall(null, client, new GeofencingRequest(), null)));
        LocationSettingsResult settings = GmsCalls.result(client.execute(new LocationSettingsCall(null, client, new LocationSettingsRequest(), "tag")));

        assertEquals(zza.ApiMethodImpl.API_NOT_CONNECTED, geofences.getStatusCode());
        assertEquals(zza.ApiMethodImpl.API_NOT_CONNECTED, settings.getStatus().getStatusCode());
    }

    @Test
    public void detectedActivitiesSortByConfidenceDescendingThenType() {
        // DetectedActivity takes (type, confidence). still has 90 and goes first; onFoot and
        // walking tie at 40, so the lower type 2 comes before 7.
        DetectedActivity walking = new DetectedActivity(7, 40), still = new DetectedActivity(3, 90), onFoot = new DetectedActivity(2, 40);
        List<DetectedActivity> list = new ArrayList<>(Arrays.asList(walking, still, onFoot));
        list.sort(new DetectedActivityComparator());
        assertEquals(Arrays.asList(still, onFoot, walking), list);
    }
}
