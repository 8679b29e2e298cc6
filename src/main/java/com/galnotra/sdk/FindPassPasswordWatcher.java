/*
 * Watches the password field of the email recovery screen. After each edit it sets the field's
 * left icon to a dim or a normal drawable, depending on ValidationHelper.validatePassword. The
 * other two TextWatcher callbacks do nothing.
 */
package com.galnotra.sdk;

import android.text.Editable;
import android.text.TextWatcher;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.FindPassByEmailActivity;

/*
 * 通过邮箱找回密码界面的密码输入变化监听器
 */
public final class FindPassPasswordWatcher implements TextWatcher {
	final FindPassByEmailActivity activity;

	public FindPassPasswordWatcher(FindPassByEmailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// A null activity makes validatePassword return its result without showing a toast on
		// every keystroke.
		if (!ValidationHelper.validatePassword(null, s)) {
			ViewUtils.setLeftDrawableRes(FindPassByEmailActivity.getPasswordEdit(activity),
					R.drawable.lilith_sdk_abroad_login_password_left_icon_dim);
		} else {
			ViewUtils.setLeftDrawableRes(FindPassByEmailActivity.getPasswordEdit(activity),
					R.drawable.lilith_sdk_abroad_login_password_left_icon);
		}
	}

}
