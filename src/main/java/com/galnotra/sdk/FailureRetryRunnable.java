/*
 * Handles a failed request on a pool thread: it resends through the proxy address reported by the
 * HTTP engine's endpoint, and reports the failure to the owner's listener only if no resend was
 * queued.
 */
package com.galnotra.sdk;

import android.os.Bundle;
import android.util.Pair;

import java.io.IOException;

final class FailureRetryRunnable implements Runnable {

	final ProxyCheckRequestListener owner;
	final int code;
	final Exception exception;
	final Bundle extras;
	
	FailureRetryRunnable(ProxyCheckRequestListener owner, int code, Exception exception, Bundle extras) {
		this.owner = owner;
		this.code = code ;
		this.exception = exception;
		this.extras = extras;
	}
	
	@Override
	public void run() {
		boolean needRetry = false;
		
		// Only 3xx or 4xx statuses or an IOException lead to a resend; for example, status 500
		// with no exception goes straight to notifyFailure.
		if ((code >= 300 && code < 400) || (code >= 400 && code < 500)
				|| ((null != exception) && (exception instanceof IOException))) {
			HttpsEngine engine = SDKRuntime.getInstance().getHttpEngine();
			Pair<String, Integer> proxy = null;
			
			if (null != engine.endpoint) {
				proxy = engine.endpoint.getProxyAddress();
			}
			
			needRetry = owner.sendViaProxy(proxy, extras); 
		}
		
		if (!needRetry) {
			owner.notifyFailure(code, exception, extras);
		}
	}
	
}
