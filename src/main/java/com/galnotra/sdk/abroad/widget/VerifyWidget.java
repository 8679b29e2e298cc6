/*
 * Provides a verification-code input with a send button and a resend countdown. The countdown
 * deadline is static, so a widget created while a countdown is still running resumes counting.
 * Ticks run on the SDK timer thread through CountdownHandler, which re-sends its message once per
 * second and posts UI work to the main thread. The text watcher and click listener are built with
 * this widget and reach its private state through the static accessors. That includes the
 * AcquireCondition supplied through setListener.
 */
package com.galnotra.sdk.abroad.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.ValidationHelper;
import com.galnotra.sdk.VerifyWidgetTextWatcher;
import com.galnotra.sdk.VerifyWidgetClickListener;
import com.galnotra.sdk.VerifyLoadingTextRunnable;
import com.galnotra.sdk.VerifyResetRunnable;
import com.galnotra.sdk.ViewUtils;

public class VerifyWidget extends LinearLayout {

	/**
	 * This is the delay between ticks and also the divisor that turns the remaining milliseconds
	 * into whole seconds.
	 */
	private static final long INTERVAL_MS = 1000L;

	private static final int MSG_COUNTDOWN = 1; // 倒计时 Handler.
	private static final int COUNTDOWN_SECONDS = 60; // 验证码发送后倒计时秒数.

	// 验证码倒计时截止时间 (毫秒时间戳)
	private static long deadline = 0L;

	// 输入框图标, 分别对应验证码有效/无效.
	private Drawable invalidDrawable, validDrawable;

	// 验证码发送及重新发送组件.
	private Button acquireButton;

	// 验证码发送倒计时.
	private final CountdownHandler countdownHandler = new CountdownHandler(SDKRuntime.getInstance().getThreadManager().getTimerThread().getLooper());

	private EditText codeInput;

	// 验证码发送条件接口.
	private AcquireCondition listener;

	public VerifyWidget(Context context) {
		super(context);
		initView(context);
	}

	public VerifyWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Stores the deadline shared by all widgets and returns it unchanged; 0 means no countdown is
	 * pending.
	 */
	public static long setDeadline(long deadline) {
		VerifyWidget.deadline = deadline;
		return deadline;
	}

	/**
	 * These static accessors let outside classes that hold a widget read its private fields or run
	 * its private updates.
	 */
	public static CountdownHandler getCountdownHandler(VerifyWidget widget) {
		return widget.countdownHandler;
	}

	public static void refreshIcon(VerifyWidget widget, Editable editable) {
		widget.updateIcon(editable);
	}

	public static void refreshButtonState(VerifyWidget widget, boolean inProgress) {
		widget.updateButtonState(inProgress);
	}

	public static AcquireCondition getListener(VerifyWidget widget) {
		return widget.listener;
	}

	public static Button getAcquireButton(VerifyWidget widget) {
		return widget.acquireButton;
	}

	/**
	 * The countdownHandler field initializer has already run when the constructors call this
	 * method, so the handler can be used here.
	 */
	private void initView(Context context) {
		if (context == null) {
			return;
		}

		// 获取 Drawable.
		// 图标.
		validDrawable = context.getResources().getDrawable(R.drawable.lilith_sdk_abroad_email_verify);
		invalidDrawable = context.getResources().getDrawable(R.drawable.lilith_sdk_abroad_email_verify_dim);

		// 加载布局.
		LayoutInflater.from(context).inflate(R.layout.lilith_sdk_abroad_widget_verify, this);

		// 验证码输入框.
		codeInput = (EditText) findViewById(R.id.verify_code);

		// 验证码发送按钮.
		acquireButton = (Button) findViewById(R.id.btn_acquire_verify);

		long currentTime = System.currentTimeMillis();// 获取系统当前时间

		// 如果已经有 deadline 且还没到期, 则继续倒计时.
		if (deadline != 0L && currentTime < deadline) {
			Message message = new Message();
			message.what = VerifyWidget.MSG_COUNTDOWN;
			// Example: 59,500 ms left gives 59 after integer division, so the count resumes from
			// 59 and reaches 0 about 59 seconds later.
			message.arg1 = (int) ((VerifyWidget.deadline - currentTime) / VerifyWidget.INTERVAL_MS);
			VerifyWidget.this.countdownHandler.sendMessage(message);
			// Only the colors and background change for true; the button text is not set in that
			// branch.
			updateButtonState(true);
		}

		// 设置验证码输入框的 TextWatcher.
		codeInput.addTextChangedListener(new VerifyWidgetTextWatcher(this));

		// 设置验证码发送按钮的点击事件.
		acquireButton.setOnClickListener(new VerifyWidgetClickListener(this));

		// 初始化图标.
		updateIcon(codeInput.getText());

		// 设置输入框的 hint 提示文本.
		setHintRes(R.string.lilith_sdk_abroad_widget_email_verify_hint);
	}

	private void setHint(String hint) {
		codeInput.setHint(hint);
	}

	private void setHintRes(@StringRes int resId) {
		codeInput.setHint(resId);
	}

	/**
	 * Both icon setters replace the icon pair and refresh at once, so the shown icon matches the
	 * current input.
	 */
	private void setIconDrawables(Drawable validDrawable, Drawable invalidDrawable) {
		this.validDrawable = validDrawable;
		this.invalidDrawable = invalidDrawable;
		updateIcon(codeInput.getText());
	}

	private void setIconResources(@DrawableRes int validResId, @DrawableRes int invalidResId) {
		final Context context = getContext();
		if (context == null) {
			return;
		}
		validDrawable = context.getResources().getDrawable(validResId);
		invalidDrawable = context.getResources().getDrawable(invalidResId);
		updateIcon(codeInput.getText());
	}

	/**
	 * Shows validDrawable on the right of the input when ValidationHelper.validateVerifyCode
	 * accepts the text, and invalidDrawable otherwise.
	 */
	private void updateIcon(Editable editable) {
		if (ValidationHelper.validateVerifyCode(null, editable)) {
			ViewUtils.setRightDrawable(codeInput, validDrawable);
		} else {
			ViewUtils.setRightDrawable(codeInput, invalidDrawable);
		}
	}

	/**
	 * true applies the counting look; false restores the default text, color state list and
	 * background for requesting a code.
	 */
	private void updateButtonState(boolean inProgress) {
		if (inProgress) {
			acquireButton.setTextColor(getResources().getColor(R.color.lilith_sdk_font_content_blue));
			acquireButton.setBackgroundResource(R.drawable.lilith_sdk_shape_round_rect_gray_border);
		} else {
			acquireButton.setText(getContext().getString(R.string.lilith_sdk_abroad_widget_verify_acquire));
			acquireButton.setTextColor(getResources().getColorStateList(R.color.lilith_sdk_abroad_mobile_verify_text_color));
			acquireButton.setBackgroundResource(R.drawable.lilith_sdk_abroad_verify_bg);
		}
	}

	public final Editable getText() {
		return codeInput.getText();
	}

	public final void setListener(AcquireCondition listener) {
		this.listener = listener;
	}

	public final class CountdownHandler extends Handler {
		/**
		 * It is written on the timer thread and may be read from other threads, hence volatile.
		 */
		private volatile int remainingSeconds = 0;

		public final VerifyWidget outerWidget = VerifyWidget.this;

		public CountdownHandler(Looper looper) {
			super(looper);
		}

		public static int readRemainingSeconds(CountdownHandler handler) {
			return handler.remainingSeconds;
		}

		public final synchronized int getRemainingSeconds() {
			return remainingSeconds;
		}

		/**
		 * Each MSG_COUNTDOWN carries the seconds left in arg1. A positive value schedules the next
		 * message with arg1 minus one after INTERVAL_MS and posts VerifyLoadingTextRunnable.
		 * Exactly 0 posts VerifyResetRunnable, and a negative value stops without posting. A start
		 * of 3 therefore yields 3, 2, 1, 0: three loading posts, then one reset.
		 */
		@Override
		public final void handleMessage(Message msg) {
			if (msg == null) {
				return;
			}

			switch (msg.what) {
				case VerifyWidget.MSG_COUNTDOWN: {
					synchronized (this) {
						remainingSeconds = msg.arg1;
						if (remainingSeconds > 0) {
							final Message message = new Message();
							message.what = VerifyWidget.MSG_COUNTDOWN;
							message.arg1 = remainingSeconds - 1;
							sendMessageDelayed(message, VerifyWidget.INTERVAL_MS);
							// Posting to the main looper keeps view work off the timer thread.
							new Handler(Looper.getMainLooper()).post(new VerifyLoadingTextRunnable(this));
						} else if (remainingSeconds == 0) {
							new Handler(Looper.getMainLooper()).post(new VerifyResetRunnable(this));
						}
					}
				}
				break;

				default:
					break;
			}
		}
	}

	public interface AcquireCondition {
		boolean isAcquirable();
	}
}
