/*
 * Turns the outcome of the version request into a VersionManager result. A transport failure
 * becomes error -2, a body that does not parse into a JSON response becomes -1, a failure reported
 * by the server passes its code and message on, and a success builds an UpgradeInfo.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import org.json.JSONObject;

final class VersionResponseListener implements HttpsEngine.ResponseListener {
    final VersionCheckTask task;

    VersionResponseListener(VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void onError(int status, Exception e, Bundle extra) {
        // The status and exception are dropped, and the message is null.
        task.manager.setError(-2, null);
    }

    @Override
    public final void onResponse(int status, String body, Bundle extra) {
        HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
        // A body that parses but has no JSON object is also treated as -1.
        if (response != null && response.json != null) {
            if (!response.isSuccess()) {
                task.manager.setError(response.code, response.message);
            } else {
                JSONObject json = response.json;
                boolean upgrade = false;
                boolean notify = false;
                String msg = null;
                String url = null;
                // Each field is read only when its key is present, otherwise it keeps its default.
                // optBoolean also accepts the strings "true" and "false", so {"upgrade":"true"}
                // gives true, and any other value gives false.
                if (json.has("upgrade")) {
                    upgrade = json.optBoolean("upgrade");
                }
                if (json.has("notify")) {
                    notify = json.optBoolean("notify");
                }
                if (json.has("msg")) {
                    msg = json.optString("msg");
                }
                if (json.has("url")) {
                    url = json.optString("url");
                }
                VersionManager.UpgradeInfo info = new VersionManager.UpgradeInfo();
                info.upgrade = upgrade;
                info.notify = notify;
                info.message = msg;
                info.url = url;
                task.manager.setUpgradeInfo(info);
            }
        } else {
            task.manager.setError(-1, null);
        }
    }
}
