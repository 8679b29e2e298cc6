/*
 * Sets the registration password field's left icon after each edit: dim when validatePassword
 * rejects the text, normal when it accepts it. Only afterTextChanged does any work.
 */
package com.galnotra.sdk;

import android.text.Editable;
import android.text.TextWatcher;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.RegisterActivity;

/*
 * 注册界面的密码输入变化监听器
 */
public final class RegisterPasswordWatcher implements TextWatcher {

	final RegisterActivity activity;
	
	public RegisterPasswordWatcher(RegisterActivity activity) {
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
		// The null activity suppresses the error toast, so typing never raises one.
		if (!ValidationHelper.validatePassword(null, s)) {
			ViewUtils.setLeftDrawableRes(RegisterActivity.getPasswordInput(activity),
					R.drawable.lilith_sdk_abroad_login_password_left_icon_dim);
		} else {
			ViewUtils.setLeftDrawableRes(RegisterActivity.getPasswordInput(activity),
					R.drawable.lilith_sdk_abroad_login_password_left_icon);
		}
	}
}
