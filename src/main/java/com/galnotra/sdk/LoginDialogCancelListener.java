/*
 * Dialog button listener that cancels the dialog unless its login activity is already finishing.
 * Any exception from cancel is logged rather than thrown, and the activity itself stays open.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;

import com.galnotra.sdk.abroad.activity.BaseLoginActivity;

/*
 * 登录弹窗的取消动作监听器
 */
public final class LoginDialogCancelListener implements DialogInterface.OnClickListener {
	final BaseLoginActivity activity;
	
	public LoginDialogCancelListener(BaseLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(!activity.isFinishing()) {
        	try{
        		dialog.cancel();
        	}catch (Exception e) {Logger.error("BaseLoginActivity", "warning:", e);}
        } 
	}
}
