// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import org.json.JSONObject;

/** Game manager reply. */
public class zzlk {
    private final String playerId;
    private final long requestId;
    private final JSONObject extraMessageData;
    private final String statusDescription;
    private final zzlj gameManagerState;

    public zzlk(String playerId, long requestId, JSONObject extraMessageData, String statusDescription, zzlj gameManagerState) { this.playerId = playerId; this.requestId = requestId; this.extraMessageData = extraMessageData; this.statusDescription = statusDescription; this.gameManagerState = gameManagerState; }
    public zzlj zzod() { return gameManagerState; }
    public String zznZ() { return statusDescription; }
    public String getPlayerId() { return playerId; }
    public long getRequestId() { return requestId; }
    public JSONObject getExtraMessageData() { return extraMessageData; }
}
