package com.downloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the text of an event, "key=value" lines separated by CRLF (as EventSource.fireEvent
 * builds them). Each line is split at its first '=', since values may hold '=' themselves.
 */
public class TextProtocol {
    Map<String, String> mValues = new HashMap<String, String>();

    public void parse(String text) {
        // Values from an earlier parse never carry over into this one.
        mValues.clear();
        if (text == null) return;
        for (String line : text.split("\r\n")) {
            int sep = line.indexOf('=');
            // A value of sep > 0 also drops lines with an empty key ("=v") and lines without any
            // '='.
            if (sep > 0) {
                mValues.put(line.substring(0, sep), line.substring(sep + 1));
            }
        }
    }

    /** Returns "" when the key is missing. */
    public String getString(String key) {
        String value = mValues.get(key);
        return value == null ? "" : value;
    }

    /** Returns 0 when the key is missing or its value is not a base-10 int. */
    public int getInt(String key) {
        try {
            // Overflow counts as not an int, so "2147483648" gives 0.
            return Integer.parseInt(getString(key), 10);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
