/*
 * Handles login results on the login screen. Both outcomes close the progress dialog first. On
 * failure the error toast is shown; on success the current user is read from UserManager and
 * broadcast.
 */
package com.galnotra.sdk;

import android.content.Intent;

import com.galnotra.sdk.abroad.activity.BaseLoginActivity;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.model.User;

/*
 * 登录页面的登录回调处理
 */
public final class LoginActivityCallback extends LoginStep {
	
	final BaseLoginActivity activity;
	
	public LoginActivityCallback(BaseLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onSuccess() {
		Logger.info("BaseLoginActivity", "Login success...");
		
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		UserManager manager = (UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE);
		final User user = manager.user;
		
		//发广播通知登录成功
		if(user != null)
		{
			String packageName = SdkConstants.ParamKeys.getSdkPackageName(activity);
			Intent intent = new Intent(packageName);
			// setPackage limits delivery to receivers in this app's own package. The action is the
			// SDK package name, and the extras are type 3 plus uid, token and login type.
			intent.setPackage(activity.getPackageName());
			intent.putExtra("type", 3);
			intent.putExtra("uid", user.getAppUid());
			intent.putExtra("token", user.getAppToken());
			intent.putExtra("login_type", user.getLoginType());
			activity.sendBroadcast(intent);
			// Callbacks are cleared only after the broadcast has been sent.
			BaseActivity.clearCallbacks();
		}
	}

	@Override
	protected final void onFailure(int error) {
		Logger.info("BaseLoginActivity", "Login failed, errCode = " + error);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ValidationHelper.showErrorToast(activity, error);
	}
}
