/*
 * Runs on the main thread and puts the text read by ProtocolLoadThread into the protocol TextView
 * of that thread's activity.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.abroad.activity.ProtocolActivity;

/*
 * 用户协议文本显示任务
 * 线程读取完成后在主线程显示文本
 */
final class ProtocolTextRunnable implements Runnable {

	final ProtocolLoadThread thread;
	final String text;
	
	ProtocolTextRunnable(ProtocolLoadThread thread, String text) {
		this.thread = thread;
		this.text = text;
	}
	
	@Override
	public final void run() {
		ProtocolActivity.getProtocolTextView(thread.activity).setText(text);
	}
}
