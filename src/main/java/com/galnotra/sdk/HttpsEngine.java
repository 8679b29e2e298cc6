/*
 * Sends GET and POST requests over HTTPS or plain HTTP with HttpURLConnection, either returning an
 * HttpResult or reporting through a ResponseListener callback. Most entry points build a URL from
 * host, port and path (or take a full address), encode a parameter map with
 * SdkConstants.HttpsConstants.buildQuery, and hand off to one of four workers: getBody and
 * postBody return results, while getBodyAsync and postBodyAsync call the listener. Each worker
 * checks for a network, applies the TLS context and hostname verifier set up in onCreate, and
 * retries by calling itself with a smaller count when the status is neither 200 nor 206. onCreate
 * must run before any HTTPS request, because the workers read sslContext without a null check.
 */
package com.galnotra.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.galnotra.sdk.common.exception.LilithSDKException;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle comes through ManagedComponent: onCreate builds the TLS context and the proxy check
 * service, and onDestroy tears that service down again.
 */
public final class HttpsEngine implements ManagedComponent {

    private static final String TAG = "HttpsEngine";
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 10000;

    /**
     * Counts responses across every worker so that log lines can be matched to requests; it is
     * reset to 0 in onCreate and is read and incremented once per received status code.
     */
    private volatile long requestSeq = 0;

    /**
     * Both stay null until onCreate runs; every HTTPS connection takes its socket factory from
     * sslContext and its verifier from hostnameVerifier.
     */
    private SSLContext sslContext = null;
    private HostnameVerifier hostnameVerifier = null;
    /**
     * Created and started in onCreate and stopped in onDestroy; getEndpoint reads the proxy
     * address from it.
     */
    ProxyCheckService endpoint = null;

    public HttpsEngine() {
    }

    /**
     * Shortcut that passes no bundle and a retry count of 0 to getSecureWithRetry.
     */
    private HttpResult getSecure(String hostname, int port, String path, Map<String, String> params) {
        return getSecureWithRetry(hostname, port, path, params, null, 0);
    }

    private HttpResult getSecureWithRetry(String hostname, int port, String path, Map<String, String> params, Bundle bundle, int retryCount) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(path)) {
            try {
                URL url = new URL("https", hostname, port, path);
                String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
                return this.postBody(url, paramstr, bundle, 0, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
            }
        }

        return null;
    }

    /**
     * Same as getSecureWithRetry except that retryCount is passed through, so postBody may make up
     * to retryCount + 1 attempts; for example, 2 allows three POSTs.
     */
    private HttpResult getSecureRetrying(String hostname, int port, String path, Map<String, String> params, Bundle bundle, int retryCount) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(path)) {
            try {
                URL url = new URL("https", hostname, port, path);
                String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
                return this.postBody(url, paramstr, bundle, retryCount, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
            }
        }

        return null;
    }

    /**
     * Issues a single GET to a full address with no query building; it returns null when the
     * address is empty or cannot be parsed.
     */
    private HttpResult getUrl(String address, Bundle bundle) {
        if (!TextUtils.isEmpty(address)) {
            try {
                URL url = new URL(address);
                return this.getBody(url, bundle, 0);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
            }
        }

        return null;
    }

    /**
     * Fills host and port from SdkConstants.HttpsConstants, so callers supply only the path and
     * parameters.
     */
    private HttpResult getDefault(String path, Map<String, String> params) {
        String hostname = SdkConstants.HttpsConstants.getHost();
        return this.getSecureWithRetry(hostname, SdkConstants.HttpsConstants.getPort(), path, params, null, 0);
    }

    /**
     * Like getDefault, but the bundle is carried into the returned HttpResult so the caller can
     * tie the result back to its request.
     */
    private HttpResult getDefaultWithBundle(String path, Map<String, String> params, Bundle bundle) {
        String hostname = SdkConstants.HttpsConstants.getHost();
        return this.getSecureWithRetry(hostname, SdkConstants.HttpsConstants.getPort(), path, params, bundle, 0);
    }

    /**
     * POSTs the encoded parameters to a full address, allowing retryCount extra attempts on a
     * non-success status; an empty or unparsable address gives null.
     */
    private HttpResult getUrlWithParams(String address, Map<String, String> params, Bundle bundle, int retryCount) {
        if (TextUtils.isEmpty(address)) {
            return null;
        } else {
            try {
                URL url = new URL(address);
                String paramsStr = SdkConstants.HttpsConstants.buildQuery(params);
                return this.postBody(url, paramsStr, bundle, retryCount, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
                return null;
            }
        }
    }

    /**
     * Only the address is used to build the request; a malformed address is logged and yields null
     * instead of throwing.
     */
    public final HttpResult postCompressed(String address, String body, Bundle bundle, int retryCount, boolean gzip) {
        if (TextUtils.isEmpty(address)) {
            return null;
        } else {
            try {
                URL url = new URL(address);
                // always gzipped, retried three times and sent without a bundle
                return this.postBody(url, body, null, 3, true);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
                return null;
            }
        }
    }

    /**
     * Synchronous GET that returns the body on 200 or 206 and otherwise recurses with retryCount -
     * 1 until it reaches 0. A null URL or a negative count gives null.
     */
    private HttpResult getBody(URL url, Bundle bundle, int retryCount) {
        if (url != null && retryCount >= 0) {
            // Without active network info no connection is tried and the caller gets null, not an
            // HttpResult.
            if (DeviceUtils.getNetworkInfo(SDKRuntime.getInstance().getContext()) == null) {
                return null;
            } else {
                long begin = System.currentTimeMillis();
                HttpURLConnection httpURLConnection = null;

                HttpResult result;
                try {
                    httpURLConnection = (HttpURLConnection)url.openConnection();
                    // Only HTTPS connections get the engine's TLS settings; plain HTTP URLs skip
                    // this block.
                    if (httpURLConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)httpURLConnection).setSSLSocketFactory(this.sslContext.getSocketFactory());
                        ((HttpsURLConnection)httpURLConnection).setHostnameVerifier(this.hostnameVerifier);
                    }

                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
                    httpURLConnection.setReadTimeout(READ_TIMEOUT);
                    httpURLConnection.connect();
                    // getResponseCode blocks until the status line arrives, so the measured
                    // interval covers connect plus server response time.
                    int responseCode = httpURLConnection.getResponseCode();
                    long time = System.currentTimeMillis() - begin;
                    StringBuilder info = new StringBuilder();
                    // The post-increment logs the current sequence number and then advances it, so
                    // the first response after onCreate is logged as seq=0.
                    info.append("HttpsRequest received, seq=").append(this.requestSeq++);
                    info.append(",responseCode=").append(responseCode);
                    info.append(",interval=").append(time);
                    Logger.info(TAG, info.toString());
                    // Any status other than 200 or 206 counts as a failure and is logged through
                    // reportFailure before the retry decision; this includes redirects and other
                    // 2xx codes.
                    if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                        this.reportFailure(url, responseCode);
                        // With retryCount 2, a server that keeps failing is asked three times in
                        // total, and the last HttpResult carries the failing status with a null
                        // body.
                        if (retryCount <= 0) {
                            return new HttpResult(responseCode, null, bundle, null);
                        } else {
                            return this.getBody(url, bundle, retryCount - 1);
                        }
                    } else {
                        // The response stream is read fully before the finally block disconnects,
                        // so the body must be consumed here.
                        return new HttpResult(responseCode, readStream(httpURLConnection.getInputStream()), bundle, null);
                    }
                } catch (IOException ex) {
                    Logger.error(TAG, "warning:", ex);
                    // I/O failures become code -2 with the exception attached and no bundle, and
                    // they are not retried, unlike bad statuses.
                    result = new HttpResult(-2, null, null, ex);
                } finally {
                    // The connection is closed on every path, including the early returns inside
                    // the try, since finally runs before those returns complete.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }

                return result;
            }
        } else {
            return null;
        }
    }

    /**
     * Synchronous POST with the same retry and failure rules as getBody; gzip chooses whether the
     * body is compressed on the way out.
     */
    private HttpResult postBody(URL url, String postData, Bundle bundle, int retryCount, boolean gzip) {
        if (url != null && retryCount >= 0) {
            if (DeviceUtils.getNetworkInfo(SDKRuntime.getInstance().getContext()) == null) {
                return null;
            } else {
                long begin = System.currentTimeMillis();
                HttpURLConnection httpURLConnection = null;

                HttpResult result;
                try {
                    httpURLConnection = (HttpURLConnection)url.openConnection();
                    if (httpURLConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)httpURLConnection).setSSLSocketFactory(this.sslContext.getSocketFactory());
                        ((HttpsURLConnection)httpURLConnection).setHostnameVerifier(this.hostnameVerifier);
                    }

                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
                    httpURLConnection.setReadTimeout(READ_TIMEOUT);
                    // Output must be enabled before getOutputStream is called, or
                    // HttpURLConnection refuses to give a stream for the body.
                    httpURLConnection.setDoOutput(true);
                    // Getting the output stream opens the connection, so the body is written
                    // before the explicit connect, which then has no further effect.
                    OutputStream os = httpURLConnection.getOutputStream();
                    if (gzip) {
                        writeGzipBody(postData, os);
                    } else {
                        writeBody(postData, os);
                    }
                    httpURLConnection.connect();
                    int responseCode = httpURLConnection.getResponseCode();
                    long time = System.currentTimeMillis() - begin;
                    StringBuilder info = new StringBuilder();
                    info.append("HttpsRequest received, seq=").append(this.requestSeq++);
                    info.append(",responseCode=").append(responseCode);
                    info.append(",interval=").append(time);
                    Logger.info(TAG, info.toString());
                    // Each retry rebuilds the connection and rewrites the same postData, so the
                    // whole body is sent again on every attempt.
                    if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                        this.reportFailure(url, responseCode);
                        if (retryCount <= 0) {
                            return new HttpResult(responseCode, null, bundle, null);
                        } else {
                            return this.postBody(url, postData, bundle, retryCount - 1, gzip);
                        }
                    } else {
                        return new HttpResult(responseCode, readStream(httpURLConnection.getInputStream()), bundle, null);
                    }
                } catch (IOException ex) {
                    Logger.error(TAG, "warning:", ex);
                    // A write or read failure returns -2 right away, whatever retries remain.
                    result = new HttpResult(-2, null, null, ex);
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }

                return result;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds a GET URL of the form path?query; for example, path "/a" with encoded parameters
     * "x=1" becomes "/a?x=1", and an empty query leaves the path unchanged.
     */
    private boolean getSecureAsync(String hostname, int port, String path, Map<String, String> params, Bundle bundle, ResponseListener responseListener) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(path)) {
            String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
            String url_tail = path;
            if (!TextUtils.isEmpty(paramstr)) {
                url_tail = String.format("%s?%s", path, paramstr);
            }

            try {
                URL url = new URL("https", hostname, port, url_tail);
                return this.getBodyAsync(url, bundle, responseListener, 0);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
                // URL errors are reported to the listener as code -1 with the exception, and the
                // method then returns false.
                if (responseListener != null) {
                    responseListener.onError(-1, malformedURLException, bundle);
                }
            }
        }

        return false;
    }

    /**
     * Requests are only valid after this runs: it sets up the verifier and TLS context that every
     * HTTPS connection uses and starts the proxy check service.
     */
    @Override
    public final void onCreate() {
        this.requestSeq = 0L;

        try {
            this.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            this.sslContext = SSLContext.getInstance("TLS");
            // Passing null key and trust managers makes the context use the platform defaults for
            // both, with a fresh SecureRandom.
            this.sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            // A missing TLS algorithm or a failed init is fatal, so creation stops instead of
            // leaving sslContext half set up.
            throw new LilithSDKException("HttpsEngine create failed!", noSuchAlgorithmException);
        } catch (KeyManagementException keyManagementException) {
            throw new LilithSDKException("HttpsEngine create failed!", keyManagementException);
        }

        this.endpoint = new ProxyCheckService();
        this.endpoint.onCreate();
    }

    /**
     * Only the proxy service is shut down here; the TLS fields and the sequence counter stay as
     * they are until the next onCreate.
     */
    @Override
    public final void onDestroy() {
        if (this.endpoint != null) {
            this.endpoint.onDestroy();
        }
    }

    /**
     * Sends params exactly as given, with no query encoding, as the body of an HTTPS POST; the
     * listener gets the outcome and no retries are made.
     */
    public final boolean postSecureBody(String hostname, int port, String address, String params, Bundle bundle, ResponseListener respListener) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(address)) {
            try {
                URL url = new URL("https", hostname, port, address);
                return this.postBodyAsync(url, params, bundle, respListener, 0, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.warn(TAG, "warning:", malformedURLException);
                if (respListener != null) {
                    respListener.onError(-1, malformedURLException, bundle);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * HTTPS POST of the encoded map, with up to retryCount extra attempts when the status is not
     * 200 or 206; for example, 1 allows two POSTs before onError.
     */
    public final boolean postSecureWithRetry(String hostname, int port, String address, Map<String, String> params, Bundle bundle, ResponseListener responseListener, int retryCount) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(address)) {
            try {
                URL url = new URL("https", hostname, port, address);
                String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
                return this.postBodyAsync(url, paramstr, bundle, responseListener, retryCount, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.warn(TAG, "warning:", malformedURLException);
                if (responseListener != null) {
                    responseListener.onError(-1, malformedURLException, bundle);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the configured default host and port and carries the bundle through to the listener
     * callbacks.
     */
    public final boolean postDefaultWithBundle(String path, Map<String, String> params, Bundle bundle, ResponseListener responseListener) {
        String hostname = SdkConstants.HttpsConstants.getHost();
        return this.postSecureWithBundle(hostname, SdkConstants.HttpsConstants.getPort(), path, params, bundle, responseListener);
    }

    /**
     * Same as postDefaultWithBundle with a null bundle, so listener callbacks receive null extras.
     */
    public final boolean postDefault(String path, Map<String, String> params, ResponseListener responseListener) {
        String hostname = SdkConstants.HttpsConstants.getHost();
        return this.postSecureWithBundle(hostname, SdkConstants.HttpsConstants.getPort(), path, params, null, responseListener);
    }

    private boolean postSecure(String hostname, int port, String address, Map<String, String> params, ResponseListener responseListener) {
        return this.postSecureWithBundle(hostname, port, address, params, null, responseListener);
    }

    /**
     * Shared body for the map-based HTTPS POSTs: empty host or address returns false without
     * calling the listener, while a malformed URL calls onError(-1) before returning false.
     */
    private boolean postSecureWithBundle(String hostname, int port, String address, Map<String, String> params, Bundle bundle, ResponseListener responseListener) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(address)) {
            try {
                URL url = new URL("https", hostname, port, address);
                String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
                return this.postBodyAsync(url, paramstr, bundle, responseListener, 0, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.warn(TAG, "warning:", malformedURLException);
                if (responseListener != null) {
                    responseListener.onError(-1, malformedURLException, bundle);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Like postSecureBody but over plain HTTP, so the TLS settings are never applied to this
     * connection.
     */
    public final boolean postPlainBody(String hostname, int port, String address, String params, Bundle bundle, ResponseListener responseListener) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(address)) {
            try {
                URL url = new URL("http", hostname, port, address);
                return this.postBodyAsync(url, params, bundle, responseListener, 0, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.warn(TAG, "warning:", malformedURLException);
                if (responseListener != null) {
                    responseListener.onError(-1, malformedURLException, bundle);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds an HTTP URL on port 8088 and sends the encoded map with a null bundle; the listener's
     * extras are null in every callback.
     */
    public final boolean postPlain(String hostname, int port, String address, Map<String, String> params, Bundle bundle, ResponseListener responseListener) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(address)) {
            try {
                URL url = new URL("http", hostname, 8088, address);
                String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
                return this.postBodyAsync(url, paramstr, null, responseListener, 0, false);
            } catch (MalformedURLException malformedURLException) {
                Logger.warn(TAG, "warning:", malformedURLException);
                if (responseListener != null) {
                    responseListener.onError(-1, malformedURLException, null);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs the POST on the calling thread and reports through the listener. The return value is
     * true once a status code was received, whether it was success or final failure, and false for
     * bad input, no network or an I/O error.
     */
    private boolean postBodyAsync(URL url, String postData, Bundle bundle, ResponseListener responseListener, int retryCount, boolean gzip) {
        if (url != null && retryCount >= 0) {
            // No network is reported as onError(-2) with no exception, which lets listeners tell
            // it apart from connection errors (-1).
            if (DeviceUtils.getNetworkInfo(SDKRuntime.getInstance().getContext()) == null) {
                if (responseListener != null) {
                    responseListener.onError(-2, null, bundle);
                }

                return false;
            } else {
                long begin = System.currentTimeMillis();
                HttpURLConnection httpURLConnection = null;

                boolean result;
                try {
                    httpURLConnection = (HttpURLConnection)url.openConnection();
                    if (httpURLConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)httpURLConnection).setSSLSocketFactory(this.sslContext.getSocketFactory());
                        ((HttpsURLConnection)httpURLConnection).setHostnameVerifier(this.hostnameVerifier);
                    }

                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
                    httpURLConnection.setReadTimeout(READ_TIMEOUT);
                    httpURLConnection.setDoOutput(true);
                    OutputStream os = httpURLConnection.getOutputStream();
                    if (gzip) {
                        writeGzipBody(postData, os);
                    } else {
                        writeBody(postData, os);
                    }
                    httpURLConnection.connect();
                    int responseCode = httpURLConnection.getResponseCode();
                    long time = System.currentTimeMillis() - begin;
                    StringBuilder info = new StringBuilder();
                    info.append("HttpsRequest received, seq=").append(this.requestSeq++);
                    info.append(",responseCode=").append(responseCode);
                    info.append(",interval=").append(time);
                    Logger.info(TAG, info.toString());
                    if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                        // Unlike the synchronous workers, failures are logged through
                        // reportFailure only on the last attempt, so intermediate retries leave no
                        // failure event.
                        if (retryCount <= 0) {
                            this.reportFailure(url, responseCode);
                            if (responseListener != null) {
                                responseListener.onError(responseCode, null, bundle);
                            }

                            return true;
                        } else {
                            // The recursive call's return value becomes this call's result, so the
                            // listener is called exactly once, by the deepest attempt.
                            return this.postBodyAsync(url, postData, bundle, responseListener, retryCount - 1, gzip);
                        }
                    } else {
                        if (responseListener != null) {
                            responseListener.onResponse(responseCode, readStream(httpURLConnection.getInputStream()), bundle);
                        }

                        return true;
                    }
                } catch (IOException ex) {
                    Logger.error(TAG, "warning:", ex);
                    if (responseListener != null) {
                        // Any IOException, including one from reading the response body after a
                        // 200, is reported as -1 and not retried.
                        responseListener.onError(-1, ex, bundle);
                    }

                    result = false;
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }

                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Plain HTTP GET with the parameters appended as a query string; no retries are made and the
     * outcome goes to the listener.
     */
    public final boolean getPlain(String hostname, int port, String path, Map<String, String> params, Bundle bundle, ResponseListener responseListener) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(path)) {
            String paramstr = SdkConstants.HttpsConstants.buildQuery(params);
            String url_tail = path;
            if (!TextUtils.isEmpty(paramstr)) {
                StringBuilder builder = new StringBuilder();
                builder.append(path).append("?").append(paramstr);
                url_tail = builder.toString();
            }

            try {
                URL url = new URL("http", hostname, port, url_tail);
                return this.getBodyAsync(url, bundle, responseListener, 0);
            } catch (MalformedURLException malformedURLException) {
                Logger.error(TAG, "warning:", malformedURLException);
                if (responseListener != null) {
                    responseListener.onError(-1, malformedURLException, bundle);
                }
            }
        }

        return false;
    }

    /**
     * GET counterpart of postBodyAsync with the same return and callback rules: true once a status
     * arrived, false on bad input, no network or I/O error.
     */
    private boolean getBodyAsync(URL url, Bundle bundle, ResponseListener responseListener, int retryCount) {
        if (url != null && retryCount >= 0) {
            if (DeviceUtils.getNetworkInfo(SDKRuntime.getInstance().getContext()) == null) {
                if (responseListener != null) {
                    responseListener.onError(-2, null, bundle);
                }

                return false;
            } else {
                long begin = System.currentTimeMillis();
                HttpURLConnection connection = null;

                boolean result;
                try {
                    connection = (HttpURLConnection)url.openConnection();
                    if (connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)connection).setSSLSocketFactory(this.sslContext.getSocketFactory());
                        ((HttpsURLConnection)connection).setHostnameVerifier(this.hostnameVerifier);
                    }

                    connection.setRequestMethod("GET");
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(CONNECT_TIMEOUT);
                    connection.setReadTimeout(READ_TIMEOUT);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    long time = System.currentTimeMillis() - begin;
                    StringBuilder builder = new StringBuilder();
                    builder.append("HttpsRequest received, seq=").append(this.requestSeq++);
                    builder.append(",responseCode=").append(responseCode);
                    builder.append(",interval=").append(time);
                    Logger.info(TAG, builder.toString());
                    // Success is checked first here; every other status falls through to the retry
                    // and failure handling below.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                        if (responseListener != null) {
                            responseListener.onResponse(responseCode, readStream(connection.getInputStream()), bundle);
                        }

                        return true;
                    }

                    // reportFailure runs on every failed attempt, and the final attempt reaches it
                    // twice, once here and once just before onError.
                    this.reportFailure(url, responseCode);
                    if (retryCount > 0) {
                        return this.getBodyAsync(url, bundle, responseListener, retryCount - 1);
                    }

                    this.reportFailure(url, responseCode);
                    if (responseListener != null) {
                        responseListener.onError(responseCode, null, bundle);
                    }

                    // A final non-success status still returns true, because a response was
                    // received; the failure reaches the caller only through onError.
                    result = true;
                } catch (IOException ex) {
                    Logger.error(TAG, "warning:", ex);
                    if (responseListener != null) {
                        responseListener.onError(-1, ex, bundle);
                    }

                    result = false;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }

                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds a failure event holding the server IP under "ip" and a message naming the protocol,
     * host and status, then hands both to Logger.logEventJson.
     */
    private void reportFailure(URL url, int responseCode) {
        if (url != null) {
            JSONObject extras = new JSONObject();

            try {
                // This does a DNS lookup on the calling thread; when the host cannot be resolved
                // the value becomes an empty string instead of being left out.
                String host = resolveHost(url);
                extras.put("ip", host != null ? host : "");
            } catch (JSONException jsonException) {
                Logger.warn(TAG, "warning:", jsonException);
            }

            // For example, a 500 from an HTTPS host gives "https request to <host> failed,
            // responseCode = 500".
            String message = url.getProtocol() + " request to " + url.getHost() + " failed, responseCode = " + responseCode;
            Logger.logEventJson(TAG, message, extras);
        }

    }

    /**
     * Returns null until onCreate has created the proxy service; otherwise it passes on whatever
     * address pair the service reports.
     */
    final Pair<String, Integer> getEndpoint() {
        return this.endpoint != null ? this.endpoint.getProxyAddress() : null;
    }

    /**
     * Lines are joined with their line breaks removed, and the platform default charset is used.
     * It returns null on null input; a read that fails partway throws to the caller's failure path.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        // A null stream yields a null body in the result or callback instead of an empty string.
        if (inputStream == null) {
            return null;
        } else {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();

            String line;
            try {
                while((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                return sb.toString();
            } catch (IOException ex) {
                Logger.warn(TAG, "warning:", ex);
                throw ex;
            } finally {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Logger.warn(TAG, "warning:", ex);
                }

            }
        }
    }

    /**
     * Returns the textual IP of the URL's host, for example a dotted IPv4 address, or null when
     * the URL is null or the name does not resolve.
     */
    private static String resolveHost(URL url) {
        if (url != null) {
            String host = url.getHost();

            try {
                InetAddress address = InetAddress.getByName(host);
                return address.getHostAddress();
            } catch (UnknownHostException unknownHostException) {
                Logger.warn(TAG, "warning:", unknownHostException);
            }
        }

        return null;
    }

    /**
     * An empty or null body writes nothing and leaves the output stream open, so the request goes
     * out with no body.
     */
    private static void writeBody(String body, OutputStream out) {
        if (!TextUtils.isEmpty(body) && out != null) {
            // The platform default charset encodes the body, so non-ASCII text depends on the
            // device's setting.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));

            try {
                writer.write(body);
                writer.flush();
            } catch (IOException ex) {
                Logger.warn(TAG, "warning:", ex);
            } finally {
                try {
                    // Closing the writer also closes the connection's output stream, which
                    // completes the request body before the caller asks for the response code.
                    writer.close();
                } catch (IOException ex) {
                    Logger.warn(TAG, "warning:", ex);
                }

            }

        }
    }

    /**
     * Compresses the body with gzip on the way out; as with writeBody, an empty body writes
     * nothing at all, not even a gzip header.
     */
    private static void writeGzipBody(String body, OutputStream out) {
        if (!TextUtils.isEmpty(body) && out != null) {
            BufferedWriter writer = null;

            try {
                // The writer is built inside try because the GZIPOutputStream constructor writes
                // the gzip header and can throw.
                writer = new BufferedWriter(new OutputStreamWriter(new GZIPOutputStream(out)));
                writer.write(body);
                writer.flush();
            } catch (IOException ex) {
                Logger.warn(TAG, "warning:", ex);
            } finally {
                if (writer != null) {
                    try {
                        // close finishes the gzip stream, writing the last compressed block and
                        // trailer; without it the server would get a truncated stream.
                        writer.close();
                    } catch (IOException ex) {
                        Logger.warn(TAG, "warning:", ex);
                    }
                }

            }

        }
    }

    /**
     * Decodes a JSON reply into code and message: code 0 with a null message means no "error" key
     * was present, and any other outcome means an error or a parse failure.
     */
    public static final class JsonResponse {

        private String raw;
        public int code;
        public String message;
        public JSONObject json;

        private JsonResponse(String raw) {
            this.raw = raw;
        }

        /**
         * Traces: {"ok":1} gives code 0; {"error":{"code":5,"message":"m"}} gives code 5 and
         * message "m"; {"error":{}} gives code -1; text that is not JSON gives code -1 and a null
         * json.
         */
        public static final JsonResponse parse(String raw) {
            JsonResponse response = new JsonResponse(raw);

            try {
                response.json = new JSONObject(response.getRaw());
                // Defaults are set before "error" is inspected, so an error object without a
                // "code" key leaves code -1 and a null message.
                if (response.json.has("error")) {
                    response.code = -1;
                    response.message = null;
                    JSONObject jsonObject = response.json.getJSONObject("error");
                    // If "code" is present but "message" is missing, getString throws after code
                    // was set, and the catch below resets code to -1.
                    if (jsonObject != null && jsonObject.has("code")) {
                        response.code = jsonObject.getInt("code");
                        response.message = jsonObject.getString("message");
                    }
                } else {
                    response.code = 0;
                    response.message = null;
                }
            } catch (JSONException ex) {
                Logger.warn(TAG, "warning:", ex);
                response.code = -1;
                response.message = null;
            }

            return response;
        }

        private String getRaw() {
            return this.raw;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }

        public final JSONObject getJson() {
            return this.json;
        }

        /**
         * All three checks are needed: a parse failure leaves json null, and an error object may
         * set a message even when its code is 0.
         */
        public final boolean isSuccess() {
            return this.json != null && this.message == null && this.code == 0;
        }
    }


    /**
     * Carries the outcome of a synchronous request: the HTTP status or -2 for an I/O error, the
     * body on success, the caller's bundle and any exception.
     */
    public static final class HttpResult {

        private String body;
        private Bundle extras;
        private Exception exception;
        /**
         * Holds 200 or 206 on success, another HTTP status after the retries ran out, or -2 when
         * an IOException ended the request.
         */
        public int code;

        public HttpResult(int code, String body, Bundle extras, Exception ex) {
            this.code = code;
            this.body = body;
            this.extras = extras;
            this.exception = ex;
        }

        private void setCode(int code) {
            this.code = code;
        }

        private void setExtras(Bundle extras) {
            this.extras = extras;
        }

        private void setException(Exception exception) {
            this.exception = exception;
        }

        private void setBody(String body) {
            this.body = body;
        }

        /**
         * Matches the workers' own rule: only 200 and 206 count as success.
         */
        private boolean isSuccess() {
            return this.code == HttpURLConnection.HTTP_OK || this.code == HttpURLConnection.HTTP_PARTIAL;
        }

        private String getBody() {
            return this.body;
        }

        private Bundle getExtras() {
            return this.extras;
        }

        private Exception getException() {
            return this.exception;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Callback for the listener-based requests; each request calls exactly one of the two methods
     * once, or none when host or path is empty.
     */
    public interface ResponseListener {

        /**
         * Called only for status 200 or 206; the body is the response read with its line breaks
         * removed, or null if there was no stream.
         */
        void onResponse(int code, String body, Bundle extras);

        /**
         * code is -2 for no network with a null error, -1 for a malformed URL or an IOException
         * with that exception, or the final HTTP status with a null error.
         */
        void onError(int code, Exception error, Bundle extras);
    }
}
