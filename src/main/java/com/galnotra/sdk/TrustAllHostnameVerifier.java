/*
 * Hostname check that passes every call straight to HttpsURLConnection's default verifier, so it
 * accepts exactly what that verifier accepts; the stored HttpsEngine is not read here.
 */
package com.galnotra.sdk;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier  implements HostnameVerifier {
        final HttpsEngine client;

        TrustAllHostnameVerifier(HttpsEngine client) {
            this.client = client;
        }

        @Override
        public final boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
