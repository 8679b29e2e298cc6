// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.proxy;

import java.util.Map;

public class ProxyResponse {
    /** 0, or the services' own error (7 = network error) when no HTTP answer came. */
    public final int googlePlayServicesStatusCode;
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] body;

    public ProxyResponse(int googlePlayServicesStatusCode, int statusCode, Map<String, String> headers, byte[] body) { this.googlePlayServicesStatusCode = googlePlayServicesStatusCode; this.statusCode = statusCode; this.headers = headers; this.body = body; }
}
