/*
 * Handles the follow-up login on the registration screen, in the same shape as RegisterCallback.
 * The progress dialog is closed; success calls sendLoginBroadcast, and failure logs the code and
 * shows one toast.
 */
package com.galnotra.sdk;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.RegisterActivity;

/*
 * 注册页面的账号登录回调处理
 */
public final class RegisterLoginCallback extends LoginStep {
	
	final RegisterActivity activity;
	
	public RegisterLoginCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onSuccess() {
		if (RegisterActivity.getProgressDialog(activity) != null && RegisterActivity.getProgressDialog(activity).isShowing()) {
			RegisterActivity.getProgressDialog(activity).dismiss();
		}
		RegisterActivity.sendLoginBroadcast(activity);
	}

	@Override
	protected final void onFailure(int error) {
		if (RegisterActivity.getProgressDialog(activity) != null && RegisterActivity.getProgressDialog(activity).isShowing()) {
			RegisterActivity.getProgressDialog(activity).dismiss();
		}
		Logger.info("RegisterActivity", "Login failed, errCode = " + error);
		
		String message = null;
		// Codes 102 and 113 fall through to the same login verification message. Other codes go to
		// showErrorToast, with message left null.
		switch (error) {
		//校验失败
		case 102:
		case 113:
			message = activity.getString(R.string.lilith_sdk_abroad_err_verify_login);
			break;
		default:
			ValidationHelper.showErrorToast(activity, error);
			break;
		}
		
		if (!TextUtils.isEmpty(message)) {
			Toaster.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}

}
