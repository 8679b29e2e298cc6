/*
 * Background thread that reads the raw protocol text resource off the UI thread. It then posts a
 * ProtocolTextRunnable to the main looper, where the text view can be updated.
 */
package com.galnotra.sdk;

import android.os.Handler;
import android.os.Looper;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.ProtocolActivity;

/*
 * 用户协议数据加载线程
 */
public final class ProtocolLoadThread extends Thread {
	final ProtocolActivity activity;
	
	public ProtocolLoadThread(ProtocolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		String content = FileUtils.readRawText(activity, R.raw.lilith_sdk_abroad_protocol);
		new Handler(Looper.getMainLooper()).post(new ProtocolTextRunnable(this, content));
	}
}
