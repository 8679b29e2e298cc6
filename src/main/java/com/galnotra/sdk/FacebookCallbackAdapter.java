/*
 * When a callback was supplied and the response carries a JSON body, looks up that body's "data"
 * array; a null body is skipped.
 */
package com.galnotra.sdk;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class FacebookCallbackAdapter implements GraphRequest.b
{
	final GraphRequest.c callback;

	public FacebookCallbackAdapter(GraphRequest.c callback)
	{
		this.callback = callback;
	}

	@Override
	public final void a(FacebookGraphResponse response)
	{
		JSONObject json;
		if (this.callback != null)
		{
			if ((json = response.json) != null)
			{
				json.optJSONArray("data");
			}
		}
	}
}
