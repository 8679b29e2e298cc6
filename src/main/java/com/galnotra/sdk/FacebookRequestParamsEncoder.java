/*
 * Collects Graph request parameters into a list the caller supplies, adding one URL-encoded
 * key=value string per callback.
 */
package com.galnotra.sdk;

import com.facebook.GraphRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public final class FacebookRequestParamsEncoder
        implements GraphRequest.e {

    final GraphRequest request;
    final ArrayList params;

    public FacebookRequestParamsEncoder(GraphRequest request, ArrayList params) {
        this.request = request;
        this.params = params;
    }

    @Override
    public final void a(String key, String value)
            throws UnsupportedEncodingException {
        // Only the value is UTF-8 encoded and the key is used as given; Locale.US keeps formatting
        // free of locale effects, e.g. ("q", "a b") adds "q=a+b".
        this.params.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")));
    }
}
