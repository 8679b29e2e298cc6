/*
 * Task run when the countdown ends; it calls VerifyWidget.refreshButtonState with false on the
 * handler's outer widget.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.abroad.widget.VerifyWidget;

/*
 * 验证码倒计时结束定时任务
 */
public final class VerifyResetRunnable implements Runnable {

	final VerifyWidget.CountdownHandler widget;
	
	public VerifyResetRunnable(VerifyWidget.CountdownHandler widget) {
		this.widget = widget;
	}
	
	@Override
	public final void run() {
		VerifyWidget.refreshButtonState(widget.outerWidget, false);
	}
}
