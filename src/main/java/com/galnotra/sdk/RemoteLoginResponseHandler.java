/*
 * Turns the HTTP result of a GameRequestTask into one SDKRemoteAbroad notification for its remote
 * and request type. The four outcomes are a network error, an unparsable body, a server-side
 * failure, or success with the parsed response.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.galnotra.sdk.abroad.SDKRemoteAbroad;
import com.galnotra.sdk.base.model.GameRequestResponse;

/*
 * 游戏请求接口的响应处理器
 */
final class RemoteLoginResponseHandler implements HttpsEngine.ResponseListener {
	final GameRequestTask request;

	RemoteLoginResponseHandler(GameRequestTask request) {
		this.request = request;
	}

	@Override
	public final void onError(int httpCode, Exception error, Bundle extras) {
		// Transport errors are reported as code -2, which showErrorToast maps to the network
		// message. The HTTP code and the exception are not passed on.
		SDKRemoteAbroad.notifyNetworkError(request.remote, request.requestType, false, -2, "Network err", null);
	}

	@Override
	public final void onResponse(int httpCode, String body,
			Bundle extras) {
		HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
		// A null parse result is reported as code -1.
		if (response == null) {
			SDKRemoteAbroad.notifyUnknownError(request.remote, request.requestType, false, -1, "Err unknown", null);
		} else if (!response.isSuccess()) {
			SDKRemoteAbroad.notifyRequestFailed(request.remote, request.requestType, false, response.code, response.message, null);
		} else {
			Bundle responseBundle = new Bundle();
			// On success, the parsed GameRequestResponse is put in the Bundle with
			// putSerializable, under key GameRequestResponse.
			responseBundle.putSerializable("GameRequestResponse", GameRequestResponse.parse(response.json));
			SDKRemoteAbroad.notifyRequestSuccess(request.remote, request.requestType, true, 0, "Success", responseBundle);
		}
	}
}
