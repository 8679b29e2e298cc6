/*
 * Click listener for a title-bar action that, on each click, only calls the static
 * CommonTitleActivity.noOp and passes nothing from the view.
 */
package com.galnotra.sdk;

import android.view.View;

import com.galnotra.sdk.abroad.activity.CommonTitleActivity;

/*
 * 公共头部按钮的点击监听器
 */
public final class CommonTitleActionClickListener implements View.OnClickListener {
	final CommonTitleActivity activity;

	public CommonTitleActionClickListener(CommonTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		CommonTitleActivity.noOp();
	}
}
