// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.games.GameManagerClient;
import com.google.android.gms.cast.internal.zzl;
import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ResultHolder;

import org.json.JSONObject;

/**
 * Game manager channel. The stand-in has no receiver application: a request is answered at once
 * with its own player id and data handed back.
 */
public class zzli {
    private static final zzl LOG = new zzl("GameManagerChannel");
    private final GoogleApiClient client;
    private final Cast.CastApi castApi;
    private final String namespace;
    private long nextRequestId = 1;
    private zzlj state;
    private String lastPlayerId;
    private String lastMessage;
    private int lastErrorCode;

    public zzli(GoogleApiClient client, Cast.CastApi castApi, String namespace) { this.client = client; this.castApi = castApi; this.namespace = namespace; }
    public String getNamespace() { return namespace; }
    public String getLastPlayerId() { return lastPlayerId; }
    public String getLastMessage() { return lastMessage; }
    public int getLastErrorCode() { return lastErrorCode; }
    public void zzcf(String message) { lastMessage = message; }
    public void zzb(long requestId, int statusCode) { lastErrorCode = statusCode; }
    public static zzl a() { return LOG; }
    public static GoogleApiClient a(zzli c) { return c.client; }
    public static Cast.CastApi b(zzli c) { return c.castApi; }
    public static void c(zzli c) { c.state = null; }
    public static void d(zzli c) { c.lastPlayerId = null; }
    public static void a(zzli c, zzlj state) { c.state = state; }
    public static void a(zzli c, String playerId) { c.lastPlayerId = playerId; }
    public static void a(zzli c, String playerId, int requestType, JSONObject data, zzo callback) {
        long id = c.nextRequestId++;
        callback.zza(id, 0, new zzlk(playerId, id, data, null, c.state));
    }

    public static class a implements Result {
        private final Status status;
        private final GameManagerClient client;

        public a(Status status, GameManagerClient client) { this.status = status; this.client = client; }
        public GameManagerClient getGameManagerClient() { return client; }
        @Override public Status getStatus() { return status; }
    }

    public static class b implements Result {
        private final Status status;
        private final String playerId;
        private final long requestId;
        private final JSONObject extraMessageData;

        public b(Status status, String playerId, long requestId, JSONObject extraMessageData) { this.status = status; this.playerId = playerId; this.requestId = requestId; this.extraMessageData = extraMessageData; }
        public String getPlayerId() { return playerId; }
        public long getRequestId() { return requestId; }
        public JSONObject getExtraMessageData() { return extraMessageData; }
        @Override public Status getStatus() { return status; }
    }

    /** A player request. */
    public abstract class zza extends ResultHolder<b> {
        public abstract void execute();
        public final zzo zznW() { return new com.galnotra.sdk.PlayerRequestCallback(this, zzli.this); }
        public b zzr(Status status) { return new b(status, null, -1, null); }
        public void zza(b result) { setResult(result); }
    }

    /** The game manager's start. */
    public abstract class zzc extends ResultHolder<a> {
        private final GameManagerClient gameManagerClient;

        public zzc(GameManagerClient gameManagerClient) { this.gameManagerClient = gameManagerClient; }
        public abstract void execute();
        public final zzo zznW() { return new com.galnotra.sdk.GameManagerCallback(this, zzli.this); }
        public a zzs(Status status) { return new a(status, gameManagerClient); }
        public void zza(a result) { setResult(result); }
        public static GameManagerClient a(zzc c) { return c.gameManagerClient; }
    }
}
