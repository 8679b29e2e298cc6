/*
 * Stand-in for the relation part of the SDK maker's API server (see SdkServers): Facebook game
 * requests kept per user. Facebook can't be had here, so deliver() plays its part: it hands the data
 * a game request dialog sends ({"req_id","app_id","ext"}) to a Facebook user. relation/app_requests
 * (token = that user's Facebook token) takes the requests waiting for the token's Facebook user into
 * the account that logged in with it, and relation/get_requests (app_uid, app_token, optional req_id,
 * page = at most that many) hands them out once.
 */
package sdkservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Relations {

    private final Accounts accounts;
    private final Map<String, List<JSONObject>> facebookInbox = new HashMap<>();
    private final Map<Long, List<JSONObject>> requests = new HashMap<>();
    private long lastId;

    Relations(Accounts accounts) {
        this.accounts = accounts;
    }

    void registerPaths(SdkServers servers) {
        servers.register("/api/sdk/relation/app_requests", this::appRequests);
        servers.register("/api/sdk/relation/get_requests", this::getRequests);
    }

    /** Facebook's part: a game request with the dialog's data from one Facebook user to another. */
    public synchronized void deliver(String fromFacebookId, String toFacebookId, String data) throws JSONException {
        JSONObject request = new JSONObject(data);
        Accounts.put(request, "id", String.valueOf(++lastId), "from", fromFacebookId, "time", System.currentTimeMillis());
        facebookInbox.computeIfAbsent(toFacebookId, k -> new ArrayList<>()).add(request);
    }

    synchronized JSONObject appRequests(Map<String, String> params) throws SdkServers.ApiError {
        StringBuilder facebookId = new StringBuilder();
        Long uid = accounts.facebookUser(Accounts.required(params, "token"), facebookId);
        if (uid == null) {
            throw new SdkServers.ApiError(Accounts.TOKEN_ILLEGAL, "token illegal");
        }
        List<JSONObject> arrived = facebookInbox.remove(facebookId.toString());
        int count = arrived == null ? 0 : arrived.size();
        if (count > 0) {
            requests.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(arrived);
        }
        return Accounts.json("count", count);
    }

    synchronized JSONObject getRequests(Map<String, String> params) throws SdkServers.ApiError {
        long uid = accounts.account(params).uid;
        String reqId = params.get("req_id");
        int page = Accounts.intParam(params, "page", 0);
        JSONArray pulled = new JSONArray();
        List<JSONObject> kept = requests.getOrDefault(uid, new ArrayList<JSONObject>());
        for (Iterator<JSONObject> it = kept.iterator(); it.hasNext() && (page <= 0 || pulled.length() < page); ) {
            JSONObject request = it.next();
            if (reqId == null || reqId.equals(request.optString("req_id"))) {
                pulled.put(request);
                it.remove();
            }
        }
        return Accounts.put(Accounts.json("requests", pulled), "req_id", reqId, "page", page);
    }
}
