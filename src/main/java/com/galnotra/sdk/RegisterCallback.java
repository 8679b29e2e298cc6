/*
 * Handles the result of the registration request on RegisterActivity. Both outcomes close the
 * progress dialog. Success calls sendLoginBroadcast; failure logs the code and shows one toast.
 */
package com.galnotra.sdk;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.RegisterActivity;

/*
 * 注册请求的回调处理
 */
public final class RegisterCallback extends RegisterStep {
	final RegisterActivity activity;
	public RegisterCallback(RegisterActivity activity) {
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
		Logger.info("RegisterActivity", "Register failed, errCode = " + error);
		
		String message = null;
		// Code 103 gets the already-registered message. Any other code is shown by showErrorToast
		// and message stays null, so only one toast appears.
		switch (error) {
		//账号已被注册
		case 103:
			message = activity.getString(R.string.lilith_sdk_abroad_err_user_registered);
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
