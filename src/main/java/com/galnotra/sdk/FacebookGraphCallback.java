/*
 * Holds a GraphRequest.d reference and, on each call to a, reads the json field of the given
 * response only when that reference is not null.
 */
package com.galnotra.sdk;

import com.facebook.GraphRequest;

import org.json.JSONObject;

/*
 * Facebook Graph请求的响应回调
 */
public final class FacebookGraphCallback implements GraphRequest.b {

	final GraphRequest.d callback;
	
	public FacebookGraphCallback(GraphRequest.d callback) {
		this.callback = callback;
	}
	
	@Override
	public final void a(FacebookGraphResponse response) {
		if (callback != null) {
			JSONObject json = response.json;
		}
	}

}
