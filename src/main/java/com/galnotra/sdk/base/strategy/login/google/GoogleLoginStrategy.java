/*
 * Runs the Google pre-login step of a login strategy. When an activity is given and the readable
 * config holds a server client id, the constructor registers a GoogleLoginActivityHandler and
 * builds a Google Sign-In API client. doPreLogin connects that client, and onConnected revokes
 * access with the result going to GoogleSignInResultCallback. Missing state, connection failures
 * and sign-in status codes become error codes and go through notifyPreLoginFinish, which can also
 * post a GoogleLoginErrorTask to the main thread. The public static accessors let those helper
 * classes reach private fields and methods.
 */
package com.galnotra.sdk.base.strategy.login.google;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.galnotra.sdk.BaseLifeCycleObserver;
import com.galnotra.sdk.GoogleLoginActivityHandler;
import com.galnotra.sdk.GoogleLoginErrorTask;
import com.galnotra.sdk.GoogleSignInResultCallback;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.abroad.widget.CommonLoginButton;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.ErrorConstants;
import com.galnotra.sdk.common.constant.LoginType;

import java.util.HashMap;
import java.util.Map;

/**
 * 谷歌登录策略 <br/>
 * 使用谷歌进行登录授权. <br/>
 */
public class GoogleLoginStrategy extends BaseLoginStrategy implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = "GoogleLoginStrategy";

	/**
	 * Shared with the helper classes through getLoginInfo, and passed as the info map of every
	 * pre-login result this class reports.
	 */
	private final Map<String, String> loginParams = new HashMap<String, String>();

	/**
	 * 谷歌api client
	 */

	private GoogleApiClient apiClient = null;

	/**
	 * Set only when the constructor builds the API client, and registered with SDKRuntime under
	 * flag 1.
	 */
	private BaseLifeCycleObserver sdkListener = null;

	private static final int REQUEST_SIGN_IN = 20001;

	/**
	 * Request code used when onConnectionFailed starts a resolution for an activity result.
	 */
	private static final int REQUEST_RESOLUTION = 20002;

	/*
	 * Accessors for the sign-in callback, the activity-result handler and the error task.
	 */
	public static GoogleApiClient getApiClient(GoogleLoginStrategy strategy) {
		return strategy.apiClient;
	}

	public static BaseLifeCycleObserver getSdkListener(GoogleLoginStrategy strategy) {
		return strategy.sdkListener;
	}

	public static Map<String, String> getLoginInfo(GoogleLoginStrategy strategy) {
		return strategy.loginParams;
	}

	public static Bundle getExtras(GoogleLoginStrategy strategy) {
		return strategy.loginExtras;
	}

	/**
	 * Returns the same loginExtras bundle as getExtras.
	 */
	public static Bundle getSavedExtras(GoogleLoginStrategy strategy) {
		return strategy.loginExtras;
	}

	public static void handleStatusFor(GoogleLoginStrategy strategy, Status status) {
		strategy.handleStatus(status);
	}

	public static void connectClientFor(GoogleLoginStrategy strategy) {
		strategy.connectClient();
	}

	public static Activity getCurrentActivity(GoogleLoginStrategy strategy) {
		return strategy.getActivity();
	}

	public static Activity getActivity(GoogleLoginStrategy strategy) {
		return strategy.getActivity();
	}

	/**
	 * Turns a sign-in status into a failed pre-login result: code 12501 is reported as
	 * user-canceled, and a null status or any other code is reported as -1.
	 */
	private void handleStatus(Status status) {
		if (status == null) {
			notifyPreLoginFinish(false, -1, loginParams);
			return;
		}
		switch (status.getStatusCode()) {
		case 12501:
			notifyPreLoginFinish(false,
					ErrorConstants.ERR_LOGIN_THIRD_PARTY_USER_CANCELED,
					loginParams);
			break;
		default:
			notifyPreLoginFinish(false, -1, loginParams);
			break;
		}
	}

	/**
	 * If the client is already connected, onConnected is called directly with a null bundle so the
	 * revoke step still runs. If it is connecting, nothing happens and the pending callback takes
	 * over. Otherwise a new connect starts.
	 */
	private void connectClient() {
		Activity activity = getActivity();
		if (activity == null || apiClient == null) {
			notifyPreLoginFinish(false, -1, loginParams);
			return;
		}
		if (apiClient.isConnected()) {
			onConnected(null);
		} else if (!apiClient.isConnecting()) {
			apiClient.connect();
		}
	}

	@Override
	protected final void doPreLogin(Map<String, String> info) {
		if (info != null) {
			// Incoming info is merged, not replaced, so keys from earlier calls stay in loginParams
			// and are sent with every later result.
			loginParams.putAll(info);
		}
		Activity activity = getActivity();
		// apiClient is null whenever the constructor found no activity or no server client id, so
		// every pre-login then fails at once with -1.
		if (activity == null || apiClient == null) {
			notifyPreLoginFinish(false, -1, loginParams);
			return;
		}
		connectClient();
	}

	@Override
	protected final View getLoginView() {
		Activity activity = getActivity();
		if (activity == null) {
			return null;
		}
		CommonLoginButton btn = new CommonLoginButton(activity);
		btn.setBackgroundResource(R.drawable.lilith_sdk_abroad_google_logo);
		btn.setText(getLoginName());
		btn.setTextColorRes(R.color.lilith_sdk_abroad_font_gray);
		btn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return btn;
	}

	/**
	 * Without an activity or the lilith_sdk_google_server_client_id key, no handler is registered
	 * and apiClient stays null.
	 */
	private GoogleLoginStrategy(Activity activity, LoginType type,
			PreLoginListener listener) {
		super(activity, type, listener);
		if (activity != null) {
			Bundle config = SDKRuntime.getInstance().getReadableConfig();
			if (config.containsKey("lilith_sdk_google_server_client_id")) {
				sdkListener = new GoogleLoginActivityHandler(this, activity
						.getClass().getName());
				SDKRuntime.getInstance().addListenerWithFlag(sdkListener, 1);
				// The options ask for an ID token for the configured server client id, plus the
				// email address and profile.
				GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
						GoogleSignInOptions.DEFAULT_SIGN_IN)
						.requestIdToken(
								config.getString("lilith_sdk_google_server_client_id"))
						.requestEmail().requestProfile().build();
				apiClient = new GoogleApiClient.Builder(activity)
						.addConnectionCallbacks(this)
						.addOnConnectionFailedListener(this)
						.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
			}
		}
	}

	@Override
	public String getLoginName() {
		Activity activity = getActivity();
		if (activity != null) {
			return activity.getResources().getString(
					R.string.lilith_sdk_google_login_name);
		}
		return super.getLoginName();
	}

	@Override
	public final void notifyPreLoginFinish(boolean success, int error,
			Map<String, String> info) {
		if (!success) {
			if (handlePreLoginError) {
				new Handler(Looper.getMainLooper()).post(new GoogleLoginErrorTask(this, error));
			}
		}
		super.notifyPreLoginFinish(success, error, info);
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		Logger.debug(TAG, "onConnected");
		Auth.GoogleSignInApi.revokeAccess(apiClient).setResultCallback(
				new GoogleSignInResultCallback(this));
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// A suspended connection goes back through connectClient, which reconnects only if the
		// client is neither connected nor connecting.
		Logger.debug(TAG, "onConnectionSuspended " + cause);
		// Attempts to reconnect the client.
		connectClient();
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult result) {
		Logger.debug(TAG, "onConnectionFailed");
		int code = -1;
		// 需要等待用户登录
		if (result != null && result.hasResolution()) {
			try {
				result.startResolutionForResult(this.getActivity(), REQUEST_RESOLUTION);
				return;
			} catch (IntentSender.SendIntentException e) {
				Logger.warn(TAG, "warning:", e);
			}
		} else if (result != null) {
			// 登录失败 给出错误码
			int errCode = result.getErrorCode();
			switch (errCode) {
			case 1:
			case 2:
			case 3:
			case 9:
			case 18:
			case 19:
				code = ErrorConstants.ERR_LOGIN_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED;
				break;
			default:
				code = -1;
				break;
			}
			// type may be null; when present, its name is used as the log tag.
			if (type != null) {
				Logger.error(type.name(),
						"Login failed, errInfo = " + result.toString());
			}
		}
		notifyPreLoginFinish(false, code, loginParams);
	}
}
