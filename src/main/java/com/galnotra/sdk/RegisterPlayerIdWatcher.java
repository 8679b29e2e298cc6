/*
 * Sets the registration account field's left icon after each edit: the dim or the normal player id
 * drawable, depending on validatePlayerId.
 */
package com.galnotra.sdk;

import android.text.Editable;
import android.text.TextWatcher;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.RegisterActivity;

/*
 * 注册页面的账号输入变化监听器
 */
public final class RegisterPlayerIdWatcher implements TextWatcher {
	
	final RegisterActivity activity;
	
	public RegisterPlayerIdWatcher(RegisterActivity activity) {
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
		// validatePlayerId converts the Editable to a String before checking, and the null
		// activity keeps it silent.
		if (!ValidationHelper.validatePlayerId(null, s)) {
			ViewUtils.setLeftDrawableRes(RegisterActivity.getPlayerIdInput(activity),
					R.drawable.lilith_sdk_abroad_login_player_id_left_icon_dim);
		} else {
			ViewUtils.setLeftDrawableRes(RegisterActivity.getPlayerIdInput(activity),
					R.drawable.lilith_sdk_abroad_login_player_id_left_icon);
		}
	}
}
