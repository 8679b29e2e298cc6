/*
 * Delayed task that sets RESULT_OK on the recovery activity held by its FindPassResetCallback and
 * then finishes that activity.
 */
package com.galnotra.sdk;

import android.app.Activity;

/*
 * 通过邮箱找回密码结束任务
 * 重置密码成功后延时关闭界面
 */
final class FindPassResetFinishRunnable implements Runnable {

	final FindPassResetCallback parent;
	
	FindPassResetFinishRunnable(FindPassResetCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}
}
