/*
 * Base class for payment strategies. Static factories build subclasses by reflection through their
 * (Activity, PayType, PayListener) constructor, and isPayValid reads per-type switches from the
 * readable config. pay() builds the current pay info, with pay_type and, when setInitInfo supplied
 * it, the context. It then stores that map and hands it to the subclass's doPay. Subclasses report
 * back through notifyPayFinish, which posts a notify task on success or a callback task on failure
 * to the main looper, but only when a listener is held in data.
 */
package com.galnotra.sdk.base.strategy.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.galnotra.sdk.BaseStrategy;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.PayStrategyCallbackTask;
import com.galnotra.sdk.PayStrategyNotifyTask;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.common.constant.PayType;
import com.galnotra.sdk.common.exception.LilithSDKException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 充值策略基类 <br/>
 * 充值结果会通过 {@link PayListener} 返回给上层界面 <br/>
 */
public abstract class BasePayStrategy extends
		BaseStrategy<BasePayStrategy.PayListener, PayType> {

	private static  final String TAG = "BasePayStrategy";
	
	// 充值接口参数
	private Map<String, String> initInfo;
	// 当前充值信息
	private Map<String, String> payInfo;


	/**
	 * 根据class创建策略
	 * 
	 * @param activity
	 *            上下文
	 * @param type
	 *            充值类型
	 * @param clazz
	 *            class对象
	 * @param listener
	 *            监听器对象
	 * @return
	 */

	public static BasePayStrategy createStrategy(Activity activity, PayType type, Class<? extends BasePayStrategy> clazz, PayListener listener) {
		BasePayStrategy result = null;
		// A non-null clazz is instantiated whether or not isPayValid(type) is true. Any reflection
		// failure, including one from a null clazz, is logged and gives null.
		if (clazz != null || isPayValid(type)) {
			try {
				// The subclass must declare a constructor with exactly (Activity, PayType,
				// PayListener); otherwise NoSuchMethodException is caught and null is returned.
				Constructor<? extends BasePayStrategy> constructor = clazz
						.getDeclaredConstructor(Activity.class, PayType.class, PayListener.class);
				// 把构造器设置为可访问，避免出现类成员的访问权限限制导致创建策略对象失败
				constructor.setAccessible(true);
				result = constructor.newInstance(activity, type, listener);
			} catch (Exception e) {
				Logger.warn(TAG, "warning:", e);
				result = null;
			}
		}
		return result;
	}

	/**
	 * 根据class的name创建策略
	 * 
	 * @param activity
	 *            上下文
	 * @param type
	 *            充值类型
	 * @param clazzName
	 *            class的name
	 * @param listener
	 *            监听器对象
	 * @return
	 */
	public static BasePayStrategy createStrategy(Activity activity, PayType type,
			String clazzName, PayListener listener) {
		BasePayStrategy result = null;
		// An empty or null name returns null without trying to load anything.
		if (!TextUtils.isEmpty(clazzName)) {
			try {
				Class<?> clazz = Class.forName(clazzName);
				if (clazz != null
						&& BasePayStrategy.class.isAssignableFrom(clazz)) {
					result = createStrategy(activity, type,
							(Class<? extends BasePayStrategy>) clazz, listener);
				} else {
					// Thrown inside the try, so it is caught by the same handler below: a class
					// that is not a subclass is logged and gives null, just like an unknown class
					// name.
					throw new LilithSDKException(clazzName + " is not a subclass of BasePayStrategy..");
				}
			} catch (Exception e) {
				Logger.warn(TAG, "warning:", e);
			}
		}
		return result;
	}

	/**
	 * 检查充值方式的有效性
	 * 
	 * @param type
	 * @return
	 */
	public static boolean isPayValid(PayType type) {
		boolean result = false;
		Bundle config = SDKRuntime.getInstance().getReadableConfig();
		switch (type) {
		case TYPE_ALI:
			result = config.getBoolean("lilith_sdk_switcher_pay_ali", false);
			break;
		case TYPE_WECHAT:
			result = config.getBoolean("lilith_sdk_switcher_pay_wechat",
					false);
			result = result && config.containsKey("lilith_sdk_wechat_app_id");
			break;
		case TYPE_UNION:
			result = config.getBoolean("lilith_sdk_switcher_pay_union", false);
			break;
		case TYPE_GOOGLE:
			result = config
					.getBoolean("lilith_sdk_switcher_pay_google", false);
			break;
		case TYPE_PLAY_PHONE:
			result = config.getBoolean("lilith_sdk_switcher_pay_play_phone",
					false);
			break;
		}
		return result;
	}

	/**
	 * 构造策略
	 * 
	 * @param activity
	 *            上下文，需要非空
	 * @param type
	 *            充值类型，需要非空
	 * @param listener
	 *            监听器，可空
	 */
	public BasePayStrategy(Activity activity, PayType type, PayListener listener) {
		super(activity, type, listener);
	}

	/**
	 * 供实现方创建对应充值方式的按钮
	 * 
	 * @return 返回创建好的按钮
	 */
	protected abstract View createButtonView();

	/**
	 * 供实现方执行充值，上层界面调用 {@link #pay()} 后，该方法会被会调用
	 * 
	 * @param payInfo
	 *            充值信息
	 * @param initInfo
	 *            充值参数补充
	 */
	protected abstract void doPay(Map<String, String> payInfo,
			Map<String, String> initInfo);

	/**
	 * 创建充值按钮，目前不创建按钮，固定返回null <br/>
	 * 
	 * @return 按钮视图
	 */
	public final View createPayButton() {
        return null;
	}

	/**
	 * 开始充值，供界面在响应充值按钮点击后调用此接口执行充值操作 <br/>
	 * 最终调用是doPay方法中执行
	 */
	public final void pay() {
		Map<String, String> info = new HashMap<String, String>();
		// pay_type is the type's numeric pay type as a string, or "-1" when type is null.
		info.put("pay_type", "" + (type == null ? -1 : type.getPayType()));
		// 带上充值接口参数中的context
		if (initInfo != null && initInfo.containsKey("context"))
			info.put("context",
					initInfo.get("context"));
		// payInfo is replaced on every call, so getPayInfo returns the map from the latest pay()
		// even while doPay is still running.
		payInfo = info;
		doPay(info, initInfo);
	}

	/**
	 * 供实现方调用，在充值结束时调用该方法，把充值结果返回给上层界面 <br/>
	 * 
	 * @param success
	 *            true:成功，false:失败
	 * @param code
	 *            错误代码
	 * @param info
	 *            充值信息
	 */
	public  void notifyPayFinish(boolean success, int code,
			Map<String, String> info) {
		// With a null listener nothing is posted. Both tasks get the same code and info; the
		// single & evaluates both operands, but neither has side effects.
		if (data != null & success) {
			new Handler(Looper.getMainLooper()).post(new PayStrategyNotifyTask(this, code, info));
		}else if(data != null){
			new Handler(Looper.getMainLooper()).post(new PayStrategyCallbackTask(this, code, info));
		}
	}

	/**
	 * 获得充值接口参数
	 * 
	 * @return
	 */
	public Map<String, String> getInitInfo() {
		return initInfo;
	}

	/**
	 * 设置充值接口参数
	 * 
	 * @param info
	 * @return
	 */
	public BasePayStrategy setInitInfo(Map<String, String> info) {
		initInfo = info;
		return this;
	}

	/**
	 * 在充值时调用，上层界面触发充值的视图可以通过该接口获取当前充值参数
	 */
	public Map<String, String> getPayInfo() {
		return payInfo;
	}

	/**
	 * 充值过程中的监听器
	 */
	public static interface PayListener {

		public void onPayPrepared(BasePayStrategy strategy);

		public void onPayFinished(int error, BasePayStrategy strategy);

	}

	/**
	 * Both accessors return the listener stored in the inherited data field.
	 */
	public static PayListener getPayCallback(BasePayStrategy strategy) {
		return strategy.data;
	}

	public static PayListener getPayCallbackAlt(BasePayStrategy strategy) {
		return strategy.data;
	}
}
