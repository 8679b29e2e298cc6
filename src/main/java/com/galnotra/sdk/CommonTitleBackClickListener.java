/*
 * Click listener for the shared title bar's back button; each click calls handleBack on the
 * activity given at construction, whichever view was clicked.
 */
package com.galnotra.sdk;

import android.view.View;

import com.galnotra.sdk.abroad.activity.CommonTitleActivity;

/*
 * 公共头部回退按钮的点击监听器
 */
public final class CommonTitleBackClickListener implements View.OnClickListener {
	final CommonTitleActivity activity;
	
	public CommonTitleBackClickListener(CommonTitleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.handleBack(); //执行回退逻辑
	}
}
