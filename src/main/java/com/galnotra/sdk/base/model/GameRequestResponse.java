package com.galnotra.sdk.base.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Facebook game requests the server holds for the current user, as answered by
 * /api/sdk/relation/get_requests: {"requests": [{"id", "from", "time", and the data the game request
 * dialog sent: "req_id", "app_id", "ext"}, ...]}.
 */
public class GameRequestResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** One game request: its id, the game's request type, the sender's Facebook id, the extra data. */
    public static class GameRequest implements Serializable {
        private static final long serialVersionUID = 1L;
        public String requestId;
        public String reqId;
        public String appId;
        public String from;
        public String ext;
        public long time;
    }

    public final List<GameRequest> requests = new ArrayList<GameRequest>();

    /**
     * A null object or one without "requests" gives an empty response.
     */
    public static GameRequestResponse parse(JSONObject json) {
        GameRequestResponse response = new GameRequestResponse();
        // optJSONArray gives null when "requests" is missing or is not an array, so the list stays
        // empty.
        JSONArray array = json == null ? null : json.optJSONArray("requests");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array.
                if (item != null) {
                    GameRequest request = new GameRequest();
                    // A null fallback keeps a missing field null rather than an empty string.
                    request.requestId = item.optString("id", null);
                    request.reqId = item.optString("req_id", null);
                    request.appId = item.optString("app_id", null);
                    request.from = item.optString("from", null);
                    request.ext = item.optString("ext", null);
                    // A missing or non-numeric time reads as 0.
                    request.time = item.optLong("time");
                    response.requests.add(request);
                }
            }
        }
        return response;
    }
}
