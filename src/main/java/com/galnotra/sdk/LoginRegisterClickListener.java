/*
 * Opens RegisterActivity when the login screen's register button is clicked.
 */
package com.galnotra.sdk;

import android.content.Intent;
import android.view.View;

import com.galnotra.sdk.abroad.activity.LoginActivity;
import com.galnotra.sdk.abroad.activity.RegisterActivity;

/*
 * 登录界面注册按钮的点击监听器
 */
public final class LoginRegisterClickListener implements View.OnClickListener {
	
	final LoginActivity activity;
	
	public LoginRegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Registration is blocked only when the protocol checkbox exists, is visible and is
		// unchecked; checkProtocolAccepted then shows the protocol toast. A missing or hidden
		// checkbox lets the click through.
		if (LoginActivity.getProtocolWidget(activity) == null
				|| LoginActivity.getProtocolWidget(activity).getVisibility() != View.VISIBLE
				|| ValidationHelper.checkProtocolAccepted(activity,
						LoginActivity.getProtocolWidget(activity).isChecked())) {
			Intent intent = new Intent(activity, RegisterActivity.class);
			activity.startActivity(intent);
		}
	}
}
