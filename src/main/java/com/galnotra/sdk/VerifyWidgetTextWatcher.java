/*
 * Passes each finished edit of the verification code field to VerifyWidget.refreshIcon with the
 * current text; the other two TextWatcher callbacks do nothing.
 */
package com.galnotra.sdk;

import android.text.Editable;
import android.text.TextWatcher;

import com.galnotra.sdk.abroad.widget.VerifyWidget;

/*
 * 验证码输入框的文本变化监听器
 */
public final class VerifyWidgetTextWatcher implements TextWatcher {
	
	final VerifyWidget widget;
	
	public VerifyWidgetTextWatcher(VerifyWidget widget) {
		this.widget = widget;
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
	public final void afterTextChanged(Editable editable) {
		VerifyWidget.refreshIcon(widget, editable);
	}
}
