/*
 * Holds one log record (id, numeric type, time and JSON text) and LogBatch, which gathers records
 * in a thread-safe list and turns them into one upload payload. toJson writes app and device
 * fields at the top level and then a "content" array holding each distinct record parsed as JSON.
 * getLogIds returns the ids of the same records, including records that toJson left out.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.galnotra.sdk.common.util.AppUtils;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogItem {

    private static final String TAG = "LogItem";

    /**
     * Package-private so LogBatch can read logId and content directly rather than through the
     * getters.
     */
    long logId;
    private int logType;
    private long logTime;
    String content;

    public LogItem(long id, int type, long time, String content) {
        logId = id;
        logType = type;
        logTime = time;
        this.content = content;
    }

    private void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private int getLogType() {
        return logType;
    }

    private long getLogTime() {
        return logTime;
    }

    public final long getLogId() {
        return logId;
    }

    public final String getContent() {
        return content;
    }

    public static final class LogBatch {

        /**
         * A synchronized list, so addLogs calls from different threads do not corrupt it; the list
         * is public, so callers can also add to it directly.
         */
        public final List<LogItem> logs = Collections.synchronizedList(new ArrayList<LogItem>());
        /**
         * Held weakly so a batch does not keep the Context alive; once the Context is collected,
         * the version and device-id fields are left out of the payload.
         */
        private WeakReference<Context> contextRef = null;

        public LogBatch(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        private LogBatch addLog(LogItem log) {
            if (log != null) {
                logs.add(log);
            }
            return this;
        }

        /**
         * A null or empty list leaves the batch unchanged, and duplicates are kept; returns this
         * so calls can be chained.
         */
        public final LogBatch addLogs(List<LogItem> items) {
            if (items != null && !items.isEmpty()) {
                logs.addAll(items);
            }
            return this;
        }

        /**
         * Returns null for an empty batch. Any exception thrown while filling the fields is
         * logged, and the partly filled object is still returned: if reading app_id throws, the
         * result is "{}".
         */
        public final String toJson() {
            if (!logs.isEmpty()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("app_id", SDKRuntime.getInstance().getReadableConfig().getString("app_id"));
                    json.put("os_name", "android");
                    json.put("os_ver", DeviceUtils.getOSVersion());
                    json.put("dev_mode", DeviceUtils.getDeviceModel());
                    if (contextRef != null) {
                        Context ctx = contextRef.get();
                        if (ctx != null) {
                            json.put("app_ver", AppUtils.getVersionName(ctx));
                            // Version codes are sent as strings, built by concatenating with an
                            // empty string.
                            json.put("app_vercode", "" + AppUtils.getVersionCode(ctx));
                            json.put("sdk_vercode", "" + AppUtils.getSDKVersionCode(ctx));

                            json.put("android_id", DeviceUtils.getAndroidId(ctx));
                            json.put("google_aid", DeviceUtils.getGoogleAdId(ctx));

                        }
                    }
                    JSONArray array = new JSONArray();
                    // Deduplicates by exact text: two records with content {"a":1} yield one array
                    // entry, but {"a": 1} with a space is a different string and is kept as well.
                    Set<String> seenContents = new HashSet<>();
                    // The loop walks a copy taken under the synchronizedList's lock, so a
                    // concurrent add cannot break it.
                    for (LogItem item : new ArrayList<LogItem>(logs)) {
                        if (item != null) {
                            String content = item.content;
                            // Null or empty content is skipped without a warning.
                            if (!TextUtils.isEmpty(content)) {
                                if (!seenContents.contains(content)) {
                                    try {
                                        array.put(new JSONObject(content));
                                        // Marked as seen only after a successful parse, so invalid
                                        // text that appears several times is parsed again, and
                                        // logged, each time.
                                        seenContents.add(content);
                                    } catch (JSONException e) {
                                        Logger.warn(TAG, "warning:", e);
                                    }
                                }

                            }

                        }
                    }
                    // Written even when no record survived, giving an empty array.
                    json.put("content", array);

                } catch (Exception e) {
                    Logger.warn(TAG, "warning:", e);
                }
                return json.toString();
            }
            return null;
        }

        /**
         * Returns null rather than an empty set for an empty batch; equal ids collapse into one
         * entry.
         */
        public final Set<Long> getLogIds() {
            Set<Long> result = null;
            if (logs.isEmpty()) {
                return null;
            } else {
                result = new HashSet<>();
                // a copy taken under the list's lock, as in toJson
                for (LogItem item : new ArrayList<LogItem>(logs)) {
                    if (item != null) {
                        result.add(item.getLogId());
                    }
                }
            }
            return result;
        }
    }

}
