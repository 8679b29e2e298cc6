/*
 * Starts a 60-second countdown when the acquire button is clicked.
 */
package com.galnotra.sdk;

import android.os.Message;
import android.view.View;

import com.galnotra.sdk.abroad.widget.VerifyWidget;

/*
 * 验证码获取按钮的点击监听器
 */
public final class VerifyWidgetClickListener implements View.OnClickListener {
	
	final VerifyWidget widget;
	
	public VerifyWidgetClickListener(VerifyWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public final void onClick(View view) {
		// A click is ignored while seconds remain, or when the acquire condition refuses, as
		// FindPassVerifyListener does for an invalid account.
		if (VerifyWidget.getCountdownHandler(widget).getRemainingSeconds() <= 0 && //没有在倒计时
				(VerifyWidget.getListener(widget) == null || VerifyWidget.getListener(widget).isAcquirable())) { //没有设置校验条件或通过了校验
			Message message = new Message();
			message.what = 1;
			message.arg1 = 60; //60秒倒计时
			VerifyWidget.getCountdownHandler(widget).sendMessage(message);
			VerifyWidget.refreshButtonState(widget, true);
			// The static deadline is set to now plus 60 * 1000 = 60000 ms, after the handler
			// message is sent and the button state is refreshed.
			VerifyWidget.setDeadline(System.currentTimeMillis() + 60 * 1000);
		}
	}
}
