/*
 * Shows an agreement checkbox beside a text whose clickable span opens ProtocolActivity. initView
 * inflates the layout into this LinearLayout, finds both views and builds the spannable text. A
 * click on the span starts the activity for a result under REQUEST_CODE, and callers read the box
 * through isChecked.
 */
package com.galnotra.sdk.abroad.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.ProtocolActivity;
import com.galnotra.sdk.SpanBuilder;

public class ProtocolWidget extends LinearLayout {

	/**
	 * The hosting activity receives this request code in onActivityResult when ProtocolActivity
	 * returns.
	 */
	public static final int REQUEST_CODE = 100;

	private CheckBox checkBox;

	private TextView protocolText;

	public ProtocolWidget(Context context) {
		super(context);
		initView(context);
	}

	public ProtocolWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// 加载布局
		LayoutInflater.from(context).inflate(R.layout.lilith_sdk_abroad_widget_protocol, this);

		checkBox = (CheckBox) findViewById(R.id.check_protocol);
		protocolText = (TextView) findViewById(R.id.text_protocol);

		SpanBuilder spanBuilder = new SpanBuilder();
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from becoming
		// clickable.
		spanBuilder.appendWithSpan(getContext().getString(R.string.lilith_sdk_abroad_widget_protocol_span), new ProtocolSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		protocolText.setText(spanBuilder, TextView.BufferType.SPANNABLE);

		// 添加 setMovementMethod, 才能使超链接起效.
		protocolText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	final class ProtocolSpan extends ClickableSpan {
		@Override
		public final void onClick(View widget) {
			final Context context = getContext();
			// startActivityForResult exists only on Activity, so when the widget sits in any other
			// kind of context the click does nothing.
			if (context instanceof Activity) {

				Activity activity = (Activity) context;
				final Intent intent = new Intent(activity, ProtocolActivity.class);

				// 打开协议页面.
				activity.startActivityForResult(intent, REQUEST_CODE);
			}
		}

		@Override
		public final void updateDrawState(TextPaint ds) {
			// Called when the span is drawn; it replaces the default link color and underline.
			ds.setColor(getContext().getResources().getColor(R.color.lilith_sdk_font_content_blue));
			// 去掉下划线
			ds.setUnderlineText(false);
		}
	}

	public final boolean isChecked() {
		return checkBox.isChecked();
	}

	/**
	 * Private, so only this class can change the box in code; the user toggles it by tapping.
	 */
	private void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}
}
