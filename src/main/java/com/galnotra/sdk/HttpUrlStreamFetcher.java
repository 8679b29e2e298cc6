/*
 * Opens an HTTP connection to a URL with 20-second connect and read timeouts. For a 200 reply it
 * returns the response body stream; a 404 throws FileNotFoundException and any other code throws
 * IOException. The connection is kept in a field so that close can disconnect it once the caller
 * has finished reading.
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzrv;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUrlStreamFetcher
    implements zzrv {

    /**
     * Replaced on each zzgI call, so close only disconnects the most recent connection.
     */
    private HttpURLConnection connection;

    private static InputStream getStream(HttpURLConnection urlConnection)
        throws IOException {
        // getResponseCode sends the request and blocks until the status line arrives or the read
        // timeout expires.
        int responseCode= urlConnection.getResponseCode();
        if  (responseCode == HttpURLConnection.HTTP_OK){
            return urlConnection.getInputStream();
        }
        String response= (new StringBuilder()).append("Bad response: ")
                .append(responseCode).toString();
        // A 404 gets its own exception type so callers can tell a missing resource apart from
        // other failures. For example, a 503 throws IOException with the message "Bad response:
        // 503".
        if (responseCode== HttpURLConnection.HTTP_NOT_FOUND) {
            throw new FileNotFoundException(response);
        } else {
            throw new IOException(response);
        }
    }

    private static HttpURLConnection openConnection(String url)
        throws IOException {
        HttpURLConnection urlConnection
         = (HttpURLConnection)(new URL(url)).openConnection();
        urlConnection.setReadTimeout(20000);
        urlConnection.setConnectTimeout(20000);
        return urlConnection;
    }

    private static void disconnect(HttpURLConnection urlConnection) {
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    @Override
    public final void close() {
        // Does nothing when zzgI has never been called.
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }


    @Override
    public final InputStream zzgI(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds, so 20000 is 20 seconds; with the default of 0 a
        // stalled server could block the call forever.
        connection.setReadTimeout(20000);
        connection.setConnectTimeout(20000);
        return getStream(connection);
    }
}
