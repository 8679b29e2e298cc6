package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.games.GameManagerClient;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.internal.zzkk;
import com.google.android.gms.internal.zzkl;
import com.google.android.gms.internal.zzli;
import com.google.android.gms.internal.zzqq;
import com.google.android.gms.internal.zzrf;
import com.google.android.gms.internal.zzre;
import com.google.android.gms.internal.zzrk;
import com.google.android.gms.internal.zzse;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.Connections;
import com.google.android.gms.panorama.PanoramaApi;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.internal.zze;
import com.google.android.gms.safetynet.SafetyNet;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsOtherApisTest {

    @Test
    public void nearbyPlusWalletAndSafetyNetCallsAnswerOnTheirClients() throws Exception {
        // Nearby connections, the zze and zzse APIs and SafetyNet are connected on one client.
        GoogleApiClient client = GmsCalls.connected(Nearby.CONNECTIONS_API, zze.API, zzse.API, SafetyNet.API);

        // The endpoint name "lobby" passed in comes back as the local endpoint name.
        Connections.StartAdvertisingResult advertising = GmsCalls.result(client.execute(new StartAdvertisingOp(null, client, "lobby", null, 0, null)));
        Status sent = GmsCalls.result(client.execute(new SendPayloadOp(null, client, "peer", new byte[] {1}, null)));
        People.LoadPeopleResult person = GmsCalls.result(client.execute(new LoadPersonByIdCall(null, client, "me")));
        Status moment = GmsCalls.result(client.execute(new InsertMomentOp(null, client, null)));
        BooleanResult ready = GmsCalls.result(client.execute(new IsReadyToPayCall(null, client)));
        zzre.a attestation = GmsCalls.result(client.execute(new SafetyNetAttestBytesCall(null, client, "nonce".getBytes(StandardCharsets.UTF_8))));

        assertEquals("lobby", advertising.getLocalEndpointName());
        assertTrue(sent.isSuccess() && moment.isSuccess());
        assertEquals(0, person.getPersonBuffer().getCount());
        assertTrue(ready.getStatus().isSuccess());
        // IsReadyToPayCall ends successfully but with a false value.
        assertFalse(ready.getValue());
        // A JWS in compact form is header.payload.signature; index 1 is the payload, decoded as
        // URL-safe Base64 into JSON claims.
        String claims = new String(Base64.decode(attestation.getJwsResult().split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
        // The nonce claim holds the nonce bytes in standard Base64 without line breaks, not the
        // raw text.
        assertEquals(Base64.encodeToString("nonce".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), new JSONObject(claims).getString("nonce"));
    }

    @Test
    public void advertisingWithoutTheNearbyApiEndsInTheProjectsFailureResult() {
        // Only zze.API is connected, so the Nearby call cannot run.
        GoogleApiClient client = GmsCalls.connected(zze.API);

        Connections.StartAdvertisingResult advertising = GmsCalls.result(client.execute(new StartAdvertisingOp(null, client, "lobby", null, 0, null)));

        assertEquals(zza.ApiMethodImpl.API_NOT_CONNECTED, advertising.getStatus().getStatusCode());
        // The failure result keeps the endpoint name null.
        assertNull(advertising.getLocalEndpointName());
    }

    @Test
    public void proxyRequestIsSentAndItsResponseHandedBack() throws Exception {
        // Port 0 lets the system choose a free port, read back when the URL is built; backlog 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Answers 201 rather than 200, so the statusCode check shows the server's own code is
            // handed back. The body is echoed as sent.
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            GoogleApiClient client = GmsCalls.connected(Auth.PROXY_API);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            ProxyRequest request = new ProxyRequest(url, "POST", "ping".getBytes(StandardCharsets.UTF_8), Collections.singletonMap("Content-Type", "text/plain"));

            ProxyApi.ProxyResult result = GmsCalls.result(client.execute(new ProxyRequestCall(null, client, request)));

            assertTrue(result.getStatus().isSuccess());
            assertEquals(201, result.getResponse().statusCode);
            assertEquals("ping", new String(result.getResponse().body, StandardCharsets.UTF_8));
        } finally {
            // In finally, so the server stops even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void castGameManagerStartsAndPlayerRequestsMapTheirState() throws Exception {
        // No APIs are added; the cast channel works through this client directly.
        GoogleApiClient client = GmsCalls.connected();
        Cast.LocalCastApi cast = new Cast.LocalCastApi();
        zzli channel = new zzli(client, cast, "urn:x-cast:game");
        GameManagerClient gameManager = new GameManagerClient();

        GameManagerRequestCall start = new GameManagerRequestCall(channel, gameManager);
        // Each call is executed before its result is read; the helper only sees a result that is
        // already set.
        start.execute();
        zzli.a started = GmsCalls.result(start);
        // A message received on the channel's namespace is kept as the channel's last message.
        cast.receive("urn:x-cast:game", "hello");
        JSONObject extra = new JSONObject().put("score", 3);
        PlayerStateRequestCall ready = new PlayerStateRequestCall(channel, 3, "p1", extra);
        ready.execute();
        zzli.b readyResult = GmsCalls.result(ready);
        // Player state request 9 ends with status 2001 rather than success.
        PlayerStateRequestCall unsupported = new PlayerStateRequestCall(channel, 9, "p2", null);
        unsupported.execute();
        zzli.b unsupportedResult = GmsCalls.result(unsupported);
        // After disconnecting, a new start request on the same channel ends with status 8.
        client.disconnect();
        GameManagerRequestCall offline = new GameManagerRequestCall(channel, gameManager);
        offline.execute();
        zzli.a offlineResult = GmsCalls.result(offline);

        assertTrue(started.getStatus().isSuccess());
        assertEquals(gameManager, started.getGameManagerClient());
        assertEquals("hello", channel.getLastMessage());
        assertTrue(readyResult.getStatus().isSuccess());
        assertEquals("p1", readyResult.getPlayerId());
        assertEquals(extra, readyResult.getExtraMessageData());
        assertEquals("p1", channel.getLastPlayerId());
        assertEquals(2001, unsupportedResult.getStatus().getStatusCode());
        assertEquals(8, offlineResult.getStatus().getStatusCode());
    }

    @Test
    public void appInviteSearchUsageAndPanoramaCallsAnswerThroughTheProjectsCallbacks() {
        GoogleApiClient client = GmsCalls.connected(zzkl.API, zzrk.API, zzkk.API, zzqq.API);

        // getInvitation ends with status 13, while the other calls on the same client succeed.
        Result invitation = GmsCalls.result(new zzkl().getInvitation(client, null, true));
        Status converted = GmsCalls.result(new zzkl().convertInvitation(client, "inv-1"));
        Status cleared = GmsCalls.result(new zzrk().clearToken(client, "token"));
        Status usage = GmsCalls.result(client.execute(new UsageReportRequestCall(null, client, "com.example", new com.google.android.gms.appdatasearch.UsageInfo[0])));
        // The panorama call succeeds but gives no viewer intent.
        PanoramaApi.PanoramaResult panorama = GmsCalls.result(client.execute(new LoadCachedImageOp(null, client, Uri.parse("content://images/1"))));

        assertEquals(13, invitation.getStatus().getStatusCode());
        assertTrue(converted.isSuccess() && cleared.isSuccess() && usage.isSuccess());
        assertTrue(panorama.getStatus().isSuccess());
        assertNull(panorama.getViewerIntent());
    }

    @Test
    public void measurementRunnablesReachTheAnalyticsOfTheHub() {
        zzab analytics = MeasurementServiceFactory.newAnalytics(new MeasurementServiceFactory(RuntimeEnvironment.getApplication()).newServiceHub());
        Bundle params = new Bundle();
        params.putString("level", "3");

        // The event name is stored under "_name", and the Bundle's params are copied into the
        // stored event.
        new LogEventRunnable(analytics, "level_up", "app", 1000L, params, false, "app-id").run();
        new SetUserPropertyRunnable(analytics, "app", "tier", "gold", 1000L).run();
        // Once measurement is disabled, the next event is dropped, so only one event is recorded.
        new SetMeasurementEnabledRunnable(analytics, false).run();
        new LogEventRunnable(analytics, "ignored", "app", 2000L, new Bundle(), false, "app-id").run();

        assertEquals(1, analytics.getEvents().size());
        assertEquals("level_up", analytics.getEvents().get(0).getString("_name"));
        assertEquals("3", analytics.getEvents().get(0).getString("level"));
        assertEquals("gold", analytics.getUserProperty("tier"));
    }

    @Test
    public void byteArraysOrderByLengthOnly() {
        // Only length decides order: 1, 2, 3. Arrays of equal length compare 0 whatever their
        // contents.
        byte[][] arrays = {new byte[3], new byte[1], new byte[2]};
        Arrays.sort(arrays, new ByteArrayLengthComparator());
        assertEquals(1, arrays[0].length);
        assertEquals(3, arrays[2].length);
        assertEquals(0, new ByteArrayLengthComparator().compare(new byte[] {1}, new byte[] {2}));
    }
}
