/*
 * Handles the result of sending a recovery verification code, acting only for operation id
 * REQUEST_SEND_CODE_FIND_PASS. Success is only logged; failure is logged and turned into at most
 * one toast.
 */
package com.galnotra.sdk;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.FindPassByEmailActivity;
import com.galnotra.sdk.common.constant.ErrorConstants;

/*
 * 通过邮箱找回密码界面的发送验证码回调处理
 */
public final class FindPassSendVerifyCallback extends SendVerifyStep {
	final FindPassByEmailActivity activity;
	public FindPassSendVerifyCallback(FindPassByEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(int operationId) {
		// Only REQUEST_SEND_CODE_FIND_PASS is handled; results for other operation ids are ignored.
		if (operationId == SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS) {
			Logger.info("FindPassByEmailActivity", "send verify success");
		}
	}

	@Override
	protected final void onFailure(int operationId, int error) {
		if (operationId == SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS) {
			Logger.info("FindPassByEmailActivity", "send verify failed, errcode = " + error);
			
			String message = null;
			// ERR_SERVER_RECORD_NOT_FOUND and ERR_SERVER_NO_ASSOCIATED_ID fall through to the same
			// user-not-found message. Other codes are shown by showErrorToast, and message stays
			// null.
			switch (error) {
			case ErrorConstants.ERR_SERVER_RECORD_NOT_FOUND: //找不到账号
			case ErrorConstants.ERR_SERVER_NO_ASSOCIATED_ID:
				message = activity.getString(R.string.lilith_sdk_abroad_err_user_not_found);
				break;
			default:
				ValidationHelper.showErrorToast(activity, error);
				break;
			}
			
			// isEmpty covers both the null left by the default branch and an empty resource
			// string.
			if (!TextUtils.isEmpty(message)) {
				Toaster.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
