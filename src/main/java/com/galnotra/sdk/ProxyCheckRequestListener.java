/*
 * Wraps a caller's response listener for one request (a path plus a query string built from a map)
 * and moves every callback onto the SDK thread pool. Successes reach the caller unchanged through
 * StringResultDispatcher. Errors go to FailureRetryRunnable, which may call sendViaProxy to resend
 * the same path and query to a proxy host with a ProxyRetryTask callback. The dispatch helpers
 * post task objects to the thread manager's sub handler, and they post nothing when the path is
 * empty.
 */
package com.galnotra.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Iterator;
import java.util.Map;

public final class ProxyCheckRequestListener implements HttpsEngine.ResponseListener {

	private static final String TAG = "ProxyCheckRequestListener";
	
	HttpsEngine.ResponseListener listener;
	String path;
	String params;
	
	/**
	 * Builds the query string from the map once, so every resend reuses the same text.
	 */
	public ProxyCheckRequestListener(HttpsEngine.ResponseListener listener, String path,
			Map<String, String> params) {
		this(listener, path, SdkConstants.HttpsConstants.buildQuery(params));
	}
	
	private ProxyCheckRequestListener(HttpsEngine.ResponseListener listener, String path,
			String params) {
		this.listener = listener;
		this.path = path;
		this.params = params;
	}
	
	/**
	 * The header argument is not passed on; the ProxyGetTask receives null in its place.
	 */
	private final void dispatchRequest(String host, int port, String path, Map<String, String> header,
			Bundle args, HttpsEngine.ResponseListener listener) {
		if (!TextUtils.isEmpty(path)) {
			SDKRuntime.getInstance().getThreadManager()
			.getSubHandler().post(new ProxyGetTask(this, host, port, path, null, args, listener));	
		}
	}
	
	final void dispatchProxyRequest(String host, int port, String path, String params,
			Bundle args, HttpsEngine.ResponseListener listener) {
		if (!TextUtils.isEmpty(path)) {
			SDKRuntime.getInstance().getThreadManager()
			.getSubHandler().post(new ProxyRequestTask(this, host, port, path, params, args, listener));	
		}
	}
	
	private final void dispatchQueryRequest(String host, int port, String path, String params,
			Bundle args, HttpsEngine.ResponseListener listener) {
		if (!TextUtils.isEmpty(path)) {
			SDKRuntime.getInstance().getThreadManager()
			.getSubHandler().post(new ProxyQueryTask(this, host, port, path, params, args, listener));	
		}
	}
	
	/**
	 * Moves the retry decision off the reporting thread and onto a pool thread.
	 */
	@Override
	public void onError(int httpStatus, Exception error, Bundle args) {
		SDKRuntime.getInstance().getThreadManager().getThreadPool()
		.execute(new FailureRetryRunnable(this, httpStatus, error, args));
	}
	
	/**
	 * Returning true tells FailureRetryRunnable to hold back the failure. A null proxy, an empty
	 * host or a port of zero or less returns false.
	 */
	boolean sendViaProxy(Pair<String, Integer> proxy, Bundle args) {
		boolean sent = false;
		if (proxy != null && !TextUtils.isEmpty(proxy.first) && proxy.second > 0) {
			ProxyRetryTask retryCallback = new ProxyRetryTask(this, proxy);
			// Connects to the proxy host on 443 rather than the probed port, and sends the
			// original request's path.
			dispatchProxyRequest(proxy.first, 443, path, params, args, retryCallback);
			
			sent = true;
		}
		
		return sent;
	}
	
	/**
	 * Consumes one host from the shared iterator and hands that same iterator to the
	 * NextHostCallback. It returns false when the port is not positive or the iterator is null or
	 * empty. It also returns false when the next host is empty, and that host has still been
	 * consumed.
	 */
	boolean tryNextHost(Iterator<String> hosts, int port, Bundle args) {
		if (port > 0 && null != hosts && hosts.hasNext()) {
			String nextHost = hosts.next();
			if (!TextUtils.isEmpty(nextHost)) {
				NextHostCallback callback = new NextHostCallback(this, nextHost, hosts, port);
				dispatchProxyRequest(nextHost, port, path, params, args, callback);
				
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Fetches /serverlist.txt from the proxy's own port rather than 443, with no query or headers,
	 * and gives the result to a ServerListCallback.
	 */
	boolean tryServerListRequest(Pair<String, Integer> proxy, Bundle args) {
		boolean sent = false;
		if (null != proxy && !TextUtils.isEmpty(proxy.first) && proxy.second > 0) {
			
			ServerListCallback callback = new ServerListCallback(this);	
			
			dispatchRequest(proxy.first, proxy.second, "/serverlist.txt", null, args, callback);
			
			sent = true;
		}
		
		return sent;
	}
	
	/**
	 * Both notify methods do nothing when no listener was supplied.
	 */
	void notifyFailure(int httpStatus, Exception error, Bundle args) {
		if (null != listener) {
			listener.onError(httpStatus, error, args);
		}
	}
	
	void notifySuccess(int httpStatus, String body, Bundle extras) {
		if (null != listener) {
			listener.onResponse(httpStatus, body, extras);
		}
	}
	
	/**
	 * Like onError, this hands the result to a pool thread instead of calling the listener
	 * directly.
	 */
	@Override
	public void onResponse(int httpStatus, String body, Bundle extras) {
		SDKRuntime.getInstance().getThreadManager()
		.getThreadPool().execute(new StringResultDispatcher(this, httpStatus, body, extras));	
	}

}
