/*
 * Condition VerifyWidget checks before sending a code. The account name must pass
 * validatePlayerId, which toasts on failure; only then is sendRequest called on the handler
 * registered under 3, with the account name and 1.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.abroad.activity.FindPassByEmailActivity;
import com.galnotra.sdk.abroad.widget.VerifyWidget;

/*
 * 通过邮箱找回密码界面的验证码发送校验条件
 * 发送验证码前，需要校验账号格式
 */
public final class FindPassVerifyListener implements VerifyWidget.AcquireCondition {
	final FindPassByEmailActivity activity;

	public FindPassVerifyListener(FindPassByEmailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean isAcquirable() {
		boolean acquired = ValidationHelper.validatePlayerId(activity, FindPassByEmailActivity.getAccountName(activity));
		if (acquired) {
			((RequestManager) SDKRuntime.getInstance().getHandler(3))
			.sendRequest(FindPassByEmailActivity.getAccountName(activity), 1);
		}
		// Returning false keeps VerifyWidgetClickListener from starting its countdown.
		return acquired;
	}
}
