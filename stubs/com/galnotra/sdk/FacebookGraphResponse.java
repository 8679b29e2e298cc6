package com.galnotra.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK's Graph response, which the SDK carries under its own
 * package (not on Maven Central): its JSON body.
 */
public class FacebookGraphResponse {

    public JSONObject json;
}
