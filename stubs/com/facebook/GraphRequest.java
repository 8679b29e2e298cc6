package com.facebook;

import com.galnotra.sdk.FacebookGraphResponse;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the Facebook Android SDK's Graph request (not on Maven Central): only the callback
 * shapes that the SDK's Graph helpers implement. No Graph request is made here.
 */
public class GraphRequest {

    /** Told of a Graph response. */
    public interface b {
        void a(FacebookGraphResponse response);
    }

    /** Told of the "data" array of a response. */
    public interface c {
    }

    /** Told of the JSON object of a response. */
    public interface d {
    }

    /** Writes one request parameter. */
    public interface e {
        void a(String key, String value) throws UnsupportedEncodingException;
    }
}
