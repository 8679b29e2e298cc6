/*
 * Base for observers that react to lifecycle events forwarded through onUpdate. Only events with
 * code 100 whose first argument equals the name given to the constructor are handled. The second
 * argument picks the lifecycle step, and an optional third argument carries that step's data
 * array. Step 5 calls onDestroyEvent, and step 7 unpacks request code, result code and Intent into
 * onActivityResultEvent. Subclasses override those two hooks, because onUpdate itself is final.
 */
package com.galnotra.sdk;

import android.content.Intent;
import android.util.Log;

/*
 * 生命周期观察器
 * 按宿主名字响应分发过来的生命周期事件
 */
public abstract class BaseLifeCycleObserver extends ActivityCallback {
	private static final String LOG_TAG = "LifeCycleObserver";
	
	public BaseLifeCycleObserver(String observerName) {
		this.observerName = observerName;
	}
	
	//观察器名字
	private String observerName;
	
	//空实现的生命周期钩子
	private static void onCreateHook() {}
	private static void onStartHook() {}
	private static void onResumeHook() {}
	private static void onPauseHook() {}
	private static void onStopHook() {}
	private static void onRestartHook() {}
	private static void onNewIntentHook() {}
	
	@Override
	protected final void onUpdate(int what, Object[] args) {
		if (what == 100) { //观察事件
			// With fewer than two arguments there is no name or lifecycle code, so the event is
			// dropped.
			if (args != null && args.length >= 2) {
				String name = (String) args[0];
				// Calling name.equals(observerName) means a null observerName never matches.
				if (name != null && name.equals(observerName)) { //事件从自己的宿主活动分发
					int lifeCycle = (Integer) args[1];
					Object[] data = null;
					if (args.length >= 3) {
						data = (Object[]) args[2];
					}
					Log.d(LOG_TAG, observerName + " in life cycle " + lifeCycle);
					switch (lifeCycle) {
					case 5:
						onDestroyEvent();
						break;
					case 7:
						int resultCode = 0;
						int requestCode = 0;
						Intent intent = null;
						// The data array needs at least three entries; otherwise the hook still
						// runs with both codes 0 and a null Intent.
						if (data != null && data.length > 2) {
							requestCode = (Integer) data[0];
							resultCode = (Integer) data[1];
							intent = (Intent) data[2];
						}
						onActivityResultEvent(requestCode, resultCode, intent);
						break;
					case 8:
						if (data != null && data.length > 2) {
							((Integer) data[0]).intValue();
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Lifecycle code 5 (the host activity's onDestroy) calls this hook, which does nothing by
	 * default.
	 */
	protected void onDestroyEvent() {}
	
	protected void onActivityResultEvent(int requestCode, int resultCode, Intent data) {}
}
