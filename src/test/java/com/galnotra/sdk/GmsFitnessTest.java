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
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.data.zzl;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.zzob;
import com.google.android.gms.internal.zzod;
import com.google.android.gms.internal.zzoe;
import com.google.android.gms.internal.zzof;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsFitnessTest {

    @Test
    public void recordingSessionsAndSensorsAnswerThroughTheirCallbacks() {
        // All three fitness APIs are connected; the daily-total test below shows that a call whose
        // API is missing fails.
        GoogleApiClient client = GmsCalls.connected(zzod.API, zzof.API, zzoe.API);
        DataType steps = new DataType("steps"), weight = new DataType("weight");
        Subscription subscription = new Subscription(new DataSource(), steps);
        Status subscribed = GmsCalls.result(client.execute(new SubscribeCall(null, client, subscription)));
        // Listing is filtered by data type: steps returns the one subscription, weight returns an
        // empty list, not null.
        ListSubscriptionsResult forSteps = GmsCalls.result(client.execute(new ListSubscriptionsByTypeCall(null, client, steps)));
        ListSubscriptionsResult forWeight = GmsCalls.result(client.execute(new ListSubscriptionsByTypeCall(null, client, weight)));

        Session run = new Session("run", "id-1");
        // The session must be started before it can be stopped by its id "id-1".
        GmsCalls.result(client.execute(new StartSessionCall(null, client, run)));
        // Stopping by id returns the started session, the same "run" object.
        SessionStopResult stopped = GmsCalls.result(client.execute(new StopSessionCall(null, client, "id-1", null)));

        OnDataPointListener listener = point -> { };
        // The transport for the listener is looked up here so it can be passed to the unregister
        // call.
        zzl transport = zzl.zza.zzuu().zza(listener);
        Status unregistered = GmsCalls.result(client.execute(new UnregisterSensorCall(null, client, new SensorListenerRemover(null, listener), transport, null)));

        assertTrue(subscribed.isSuccess());
        assertEquals(Arrays.asList(subscription), forSteps.getData());
        assertTrue(forWeight.getData().isEmpty());
        assertEquals(Arrays.asList(run), stopped.getData());
        assertTrue(unregistered.isSuccess());
        // After unregistering, the lookup for the same listener gives null, so the registration is
        // gone rather than kept.
        assertNull(zzl.zza.zzuu().zzc(listener));
    }

    @Test
    public void dailyTotalAnswersForItsTypeAndWithoutItsApiEndsInItsOwnResult() {
        DataType steps = new DataType("steps");
        // Two clients: one with the history API, one with only the recording API.
        GoogleApiClient history = GmsCalls.connected(zzob.API), recordingOnly = GmsCalls.connected(zzod.API);

        DailyTotalResult total = GmsCalls.result(history.execute(new DailyTotalCall(null, history, steps)));
        // Without its API the call still ends in a DailyTotalResult that carries API_NOT_CONNECTED
        // and the requested data type.
        DailyTotalResult failed = GmsCalls.result(recordingOnly.execute(new DailyTotalCall(null, recordingOnly, steps)));

        assertTrue(total.getStatus().isSuccess());
        assertSame(steps, total.getData().getDataType());
        assertEquals(zza.ApiMethodImpl.API_NOT_CONNECTED, failed.getStatus().getStatusCode());
        assertSame(steps, failed.getData().getDataType());
    }
}
