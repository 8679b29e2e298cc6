/*
 * Static checks for account, password, verification code and protocol acceptance, plus a mapper
 * from error codes to toasts. Each check returns its result and shows a toast only when the check
 * fails and the activity is not null. This is why the watchers pass null: they can check silently
 * on every keystroke.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnotra.sdk.abroad.R;

/*
 * 输入格式校验工具
 */
public final class ValidationHelper {

	/*
	 * 展示错误提示Toast
	 */
	public static final void showErrorToast(Activity activity, int errCode) {
		if (activity != null) {
			String message = null;
			// Code -2 gets the network message, 0 and 100 show nothing, and every other code gets
			// the generic connection message. A null activity shows nothing at all.
			switch (errCode) {
			case -2: //网络异常
				message = activity.getString(R.string.lilith_sdk_abroad_err_network);
				break;
			case 0: //不提示错误信息
			case 100:
				break;
			default:
				message = activity.getString(R.string.lilith_sdk_abroad_err_connection);
				break;
			}
			if (!TextUtils.isEmpty(message)) {
				Toaster.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/*
	 * 校验账号输入
	 */
	public static boolean validatePlayerId(Activity activity, CharSequence playerId) {
		// A null input reaches isValidUsername as null rather than throwing here.
		boolean valid = ViewUtils.isValidUsername(playerId == null ? null : playerId.toString());
		if (!valid && activity != null) {
			// The message names only the length, 6 to 16: the check takes any characters.
			Toaster.makeText(activity,
					activity.getString(R.string.lilith_sdk_abroad_err_player_id_char, ViewUtils.accountMinLength, ViewUtils.usernameMaxLength),
					Toast.LENGTH_SHORT).show();
		}
		return valid;
	}
	
	/*
	 * 校验是否接受协议
	 */
	public static boolean checkProtocolAccepted(Activity activity, boolean checked) {
		if (!checked && activity != null) {
			Toaster.makeText(activity, R.string.lilith_sdk_abroad_err_protocol, Toast.LENGTH_SHORT).show();
		}
		// Returns checked unchanged; the toast is only a side effect.
		return checked;
	}
	
	/*
	 * 校验密码输入
	 */
	public static boolean validatePassword(Activity activity, CharSequence pass) {
		boolean valid = ViewUtils.isValidPassword(pass);
		if (!valid && activity != null) {
			Toaster.makeText(activity,
					activity.getString(R.string.lilith_sdk_abroad_err_password_char, ViewUtils.passwordMinLength, ViewUtils.passwordMaxLength),
					Toast.LENGTH_SHORT).show();
		}
		return valid;
	}
	
	/*
	 * 校验验证码输入
	 */
	public static boolean validateVerifyCode(Activity activity, CharSequence verifyCode) {
		// The failure message is formatted with ViewUtils.codeLength.
		boolean valid = ViewUtils.isNumericCode(verifyCode);
		if (!valid && activity != null) {
			Toaster.makeText(activity,
					activity.getString(R.string.lilith_sdk_abroad_err_verify_code_format, ViewUtils.codeLength),
					Toast.LENGTH_SHORT).show();
		}
		return valid;
	}
}
