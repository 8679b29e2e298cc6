/*
 * Rebuilds the acquire button's label during the countdown as two spans: the remaining seconds in
 * black, followed by the loading text in blue. The seconds come from
 * CountdownHandler.readRemainingSeconds, and the result is set as spannable text.
 */
package com.galnotra.sdk;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.widget.VerifyWidget;

/*
 * 验证码加载文本更新任务
 */
public final class VerifyLoadingTextRunnable implements Runnable {

	final VerifyWidget.CountdownHandler widget;
	
	public VerifyLoadingTextRunnable(VerifyWidget.CountdownHandler widget) {
		this.widget = widget;
	}
	
	@Override
	public final void run() {
		final SpanBuilder builder = new SpanBuilder();
		builder.append(widget.outerWidget.getContext().getString(R.string.lilith_sdk_abroad_widget_verify_loading_unit,
				VerifyWidget.CountdownHandler.readRemainingSeconds(widget)),
						new ForegroundColorSpan(widget.outerWidget.getContext().
								getResources().getColor(R.color.lilith_sdk_font_content_black)
								), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(widget.outerWidget.getContext().getString(R.string.lilith_sdk_abroad_widget_verify_loading),
				new ForegroundColorSpan(widget.outerWidget.getContext().
						getResources().getColor(R.color.lilith_sdk_font_content_blue)
						), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// BufferType.SPANNABLE keeps the color spans on the button text.
		VerifyWidget.getAcquireButton(widget.outerWidget).setText(builder, TextView.BufferType.SPANNABLE);
	}
}
