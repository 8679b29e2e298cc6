/*
 * Builds a login button as a RelativeLayout holding one centred, bold, single-line label whose
 * overflowing text ends in an ellipsis. Each constructor runs initView after the superclass
 * constructor. At every layout pass the label is shifted right by a tenth of the button's
 * background width, so the text sits off-centre toward the right. The public setters only forward
 * to that label.
 */
package com.galnotra.sdk.abroad.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnotra.sdk.abroad.R;

public class CommonLoginButton extends RelativeLayout {

	/**
	 * 文字
	 */
	private LoginLabel textView;

	public CommonLoginButton(Context context) {
		super(context);
		initView(context);
	}

	public CommonLoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CommonLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Example: a background 200 px wide intrinsically gives 20. With no background the shift is 0,
	 * and an intrinsic width of -1 also truncates to 0.
	 */
	private int getOffsetWidth() {
		// 取背景图宽度的十分之一作为文本的偏移量
		Drawable drawable = getBackground();
		if (drawable != null) {
			return (int) (drawable.getIntrinsicWidth() * 1.0f / 10.0f);
		}
		return 0;
	}

	/**
	 * With a null context the label is never created, which is why every setter checks textView
	 * for null.
	 */
	private void initView(Context context) {
		if (context == null) {
			return;
		}

		// 文字
		textView = new LoginLabel(context);

		// 文字颜色
		textView.setTextColor(context.getResources().getColorStateList(R.color.lilith_sdk_abroad_login_btn_text_color));
		// The size is read as a pixel dimension and applied with COMPLEX_UNIT_PX, so it is not
		// scaled a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.lilith_sdk_abroad_login_text_size));
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTypeface(Typeface.DEFAULT_BOLD);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(textView, params);
	}

	public final void setText(@StringRes int resId) {
		if (textView != null) {
			textView.setText(resId);
		}
	}

	public final void setText(CharSequence text) {
		if (textView != null) {
			textView.setText(text);
		}
	}

	/**
	 * Replaces the color state list set in initView with one fixed color, so pressed or disabled
	 * states no longer change the text color.
	 */
	public final void setTextColorRes(@ColorRes int resId) {
		if (textView != null) {
			textView.setTextColor(getResources().getColor(resId));
		}
	}

	final class LoginLabel extends TextView {
		public LoginLabel(Context context) {
			super(context);
		}

		/**
		 * Moving both the left and right edges by the same amount shifts the label without
		 * resizing it. The offset is read on each pass, so a new background takes effect at the
		 * next layout.
		 */
		@Override
		public final void layout(int l, int t, int r, int b) {
			// 按背景宽度水平偏移文本位置
			final int offsetWidth = getOffsetWidth();
			super.layout(l + offsetWidth, t, r + offsetWidth, b);
		}
	}
}
