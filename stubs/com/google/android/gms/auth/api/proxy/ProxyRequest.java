// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.proxy;

import java.util.Collections;
import java.util.Map;

public class ProxyRequest {
    public final String url;
    public final String httpMethod;
    public final byte[] body;
    public final Map<String, String> headers;

    public ProxyRequest(String url, String httpMethod, byte[] body, Map<String, String> headers) { this.url = url; this.httpMethod = httpMethod; this.body = body; this.headers = headers == null ? Collections.<String, String>emptyMap() : headers; }
}
