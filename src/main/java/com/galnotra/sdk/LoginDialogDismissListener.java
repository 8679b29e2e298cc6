/*
 * Dialog button listener that ends the login flow. Unless the activity is already finishing, it
 * dismisses the dialog and finishes the activity. It then always broadcasts type 2 on the SDK
 * package action and asks SDKRuntime to kill the process after 300 ms.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnotra.sdk.abroad.activity.BaseLoginActivity;

/*
 * 登录弹窗的关闭动作监听器
 */
public final class LoginDialogDismissListener implements DialogInterface.OnClickListener {
	final BaseLoginActivity activity;
	
	public LoginDialogDismissListener(BaseLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(!activity.isFinishing()) {
        	try{
        		dialog.dismiss();
        	}catch (Exception e) {Logger.error("BaseLoginActivity", "warning:", e);}
        	activity.finish();
        }
		
		// 发送广播
		String packageName = SdkConstants.ParamKeys.getSdkPackageName(SDKRuntime.getInstance().getContext());
		// Unlike the login success broadcast, this Intent has no target package set.
		Intent intent = new Intent(packageName);
        intent.putExtra("type", 2);
        SDKRuntime.getInstance().sendBroadcast(intent);
        SDKRuntime.getInstance().killProcessDelayed(300L);
	}
}
