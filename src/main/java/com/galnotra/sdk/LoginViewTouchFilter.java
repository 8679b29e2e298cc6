/*
 * Forwards the login strategy's external click hook to BaseLoginActivity.onLoginClick and returns
 * its boolean result unchanged.
 */
package com.galnotra.sdk;

import android.view.View;

import com.galnotra.sdk.abroad.activity.BaseLoginActivity;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;

/*
 * 登录页面点击触摸过滤器
 */
public final class LoginViewTouchFilter implements BaseLoginStrategy.ExternalClickListener {
	
	final BaseLoginActivity activity;
	
	public LoginViewTouchFilter(BaseLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onViewClick(View view) {
		return activity.onLoginClick(view);
	}
}
