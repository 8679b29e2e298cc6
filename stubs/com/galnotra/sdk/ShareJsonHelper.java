package com.galnotra.sdk;

import com.facebook.share.model.SharePhoto;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK's share JSON helper, which the SDK carries under its own
 * package (not on Maven Central): the shape of a photo's JSON converter.
 */
public class ShareJsonHelper {

    /** Turns a photo into its JSON form. */
    public interface PhotoProcessor {
        JSONObject toJson(SharePhoto photo);
    }
}
