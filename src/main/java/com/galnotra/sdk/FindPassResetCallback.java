/*
 * Handles the result of the password reset request on the email recovery screen, acting only when
 * the operation id is REQUEST_FIND_PASS_RESET. On success it closes the progress dialog, shows a
 * confirmation toast and schedules FindPassResetFinishRunnable to finish the activity two seconds
 * later. On failure it closes the dialog, logs the code and shows one message chosen from the
 * error.
 */
package com.galnotra.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.FindPassByEmailActivity;
import com.galnotra.sdk.common.constant.ErrorConstants;

/*
 * 通过邮箱找回密码界面的重置密码回调处理
 */
public final class FindPassResetCallback extends ResetPassStep {
	final FindPassByEmailActivity activity;
	
	public FindPassResetCallback(FindPassByEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(int operationId) {
		if (operationId == SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET) {
			if (FindPassByEmailActivity.getProgressDialog(activity) != null && FindPassByEmailActivity.getProgressDialog(activity).isShowing()) {
				FindPassByEmailActivity.getProgressDialog(activity).dismiss();
			}
			Toaster.makeText(activity, R.string.lilith_sdk_abroad_notice_reset_pass_success, Toast.LENGTH_SHORT).show();
			// Posting through the main Looper makes the finish run on the UI thread, whatever
			// thread this callback runs on; the screen stays open for 2000 ms after the toast
			// appears.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new FindPassResetFinishRunnable(this), 2000);
		}
	}

	@Override
	protected final void onFailure(int operationId, int error) {
		// Only the reset (REQUEST_FIND_PASS_RESET) is handled; the progress dialog is closed before
		// any message is shown.
		if (operationId == SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET) {
			if (FindPassByEmailActivity.getProgressDialog(activity) != null && FindPassByEmailActivity.getProgressDialog(activity).isShowing()) {
				FindPassByEmailActivity.getProgressDialog(activity).dismiss();
			}
			Logger.info("FindPassByEmailActivity", "reset pass failed, errcode = " + error);
			
			String message = null;
			// Two known codes get a specific string. Any other code goes to showErrorToast, which
			// leaves message null, so the toast below is skipped and at most one toast appears.
			switch (error) {
			case ErrorConstants.ERR_SERVER_RECORD_NOT_FOUND: //找不到账号
				message = activity.getString(R.string.lilith_sdk_abroad_err_user_not_found);
				break;
			case ErrorConstants.ERR_SERVER_CODE_VERIFICATION: //校验验证码错误
				message = activity.getString(R.string.lilith_sdk_abroad_err_verify_code);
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
}
