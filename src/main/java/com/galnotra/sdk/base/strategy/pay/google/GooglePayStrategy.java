/*
 * Runs Google payments for an activity by handing purchase requests to a manager taken from the
 * SDK runtime under slot 1. The constructor also registers an activity handler with the runtime
 * under flag 1. doPay stores the init info and any pay_item_id in extras, then posts a start task
 * to the runtime's sub-thread handler. Other classes reach the private state through the public
 * static accessors at the end. Each purchase ends in manager.requestPaySign, with the finished,
 * consume and failed hooks wrapped in one owned callback.
 */
package com.galnotra.sdk.base.strategy.pay.google;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.galnotra.sdk.BaseLifeCycleObserver;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.base.strategy.pay.BasePayStrategy;
import com.galnotra.sdk.BillingHelper;
import com.galnotra.sdk.Inventory;
import com.galnotra.sdk.PayItem;
import com.galnotra.sdk.GooglePayPurchaseListener;
import com.galnotra.sdk.GooglePayActivityHandler;
import com.galnotra.sdk.GooglePayStrategyErrorTask;
import com.galnotra.sdk.GooglePayStrategyOwnedCallback;
import com.galnotra.sdk.GooglePayStrategyStartTask;
import com.galnotra.sdk.common.constant.PayType;

import java.util.HashMap;
import java.util.Map;

/**
 * 谷歌支付接入
 */
public class GooglePayStrategy extends BasePayStrategy {

    private static final String TAG = "GooglePayStrategy";

    /**
     * Holds the last init info plus pay_item_id. It is cleared only when doPay gets a non-null
     * initInfo, so with a null initInfo the earlier entries, including an old pay_item_id, stay in
     * place.
     */
    private final Map<String, String> extras = new HashMap<String, String>();
    /**
     * Stays null if the runtime returns null for slot 1; every payment path checks this before
     * use.
     */
    private GooglePayManager manager = null;
    private BaseLifeCycleObserver component = null;
    private final BillingHelper.PayListener listener = new GooglePayPurchaseListener(this);

    /**
     * 构造函数
     * @param activity 当前业务绑定的上下文
     * @param type 支付类型
     * @param listener 支付监听
     */
    private GooglePayStrategy(Activity activity, PayType type,
                                PayListener listener) {
        super(activity, type, listener);
        // The object stored under slot 1 must be a GooglePayManager, or this cast throws
        // ClassCastException at run time.
        manager = (GooglePayManager) SDKRuntime.getInstance().getManager(1);
        component = new GooglePayActivityHandler(this, activity.getClass().getName());
        // Registers the handler under the same flag 1 that was used to look up the manager.
        SDKRuntime.getInstance().addListenerWithFlag(component, 1);
    }

    /**
     * 直接按照指定物品购买
     * @param item 待购买的指定物品
     * @param callback 未使用
     * @param finished 支付流程收到回包后第一时间的回调
     * @param failed 任何失败出现时的回调
     */
    protected boolean payWithItem(PayItem item,
                                  BillingHelper.ConsumeCallback callback,
                                  Runnable finished,
                                  Runnable failed) {
        return doPayItem(item, null, finished, failed);
    }

    /**
     * Returns the result of requestPaySign. With no manager, it runs failed right away on the
     * calling thread and returns false.
     */
    private boolean doPayItem(PayItem item, BillingHelper.ConsumeCallback callback, Runnable finished, Runnable failed) {
        GooglePayStrategyOwnedCallback payCallback = new GooglePayStrategyOwnedCallback(this, finished, callback, failed);
        boolean ret = false;
        if (null != manager) {
            ret = manager.requestPaySign(item, getPayInfo(), payCallback);
        } else {
            if (null != failed) {
                failed.run();
            }
        }
        return ret;
    }

    private boolean doPayItem(String itemId, BillingHelper.ConsumeCallback callback, Runnable finished, Runnable failed) {
        boolean ret = false;
        if (!TextUtils.isEmpty(itemId) && null != manager) {
            Inventory inventory = manager.queryInventory(false, null);
            if (null != inventory) {
                // An unknown id yields a null item, which is passed on to requestPaySign
                // unchanged.
                ret = doPayItem(inventory.purchases.get(itemId), callback, finished, failed);
            }
        }
        return ret;
    }

    /**
     * 按照itemId进行检索，购买首个检索的结果
     * @param skuId 页面定义的itemId
     * @param callback 消费通知
     * @param finished 未使用
     * @param failed 任何失败出现时的回调
     */
    protected boolean payWithItemId(String skuId,
                                    BillingHelper.ConsumeCallback callback,
                                    Runnable finished,
                                    Runnable failed) {
        // Returns false without running failed when skuId is empty, manager is null or no
        // inventory comes back. The item is looked up in the inventory's purchases map by skuId,
        // and finished is passed on as null.
        boolean ret = false;
        if (!TextUtils.isEmpty(skuId) && null != manager) {
            Inventory inventory = manager.queryInventory(false, null);
            if (null != inventory) {
                ret = doPayItem(inventory.purchases.get(skuId), callback, null, failed);
            }
        }
        return ret;
    }

    @Override
    protected final void doPay(Map<String, String> initInfo, Map<String, String> payInfo) {
        // A null initInfo keeps the previous extras instead of clearing them.
        if (null != initInfo) {
            extras.clear();
            extras.putAll(initInfo);
        }

        if (null != payInfo) {
            // Only pay_item_id is copied from payInfo; other keys are ignored.
            if (payInfo.containsKey("pay_item_id")) {
                extras.put("pay_item_id", payInfo.get("pay_item_id"));
            }
        }
        // Work continues on the sub handler's thread, so doPay returns before any payment step
        // starts.
        postPendingTask();
    }

    @Override
    protected final View createButtonView() {
        return null;
    }

    /**
     * The error task is queued on the main looper, so it runs no earlier than that looper's next
     * turn. The base class is notified right away on the calling thread.
     */
    @Override
    public final void notifyPayFinish(boolean succ, int errorCode, Map<String, String> extras) {
        new Handler(Looper.getMainLooper()).post(new GooglePayStrategyErrorTask(this, succ, errorCode));
        super.notifyPayFinish(succ, errorCode, extras);
    }

    private void postPendingTask() {
        SDKRuntime.getInstance().getThreadManager().getSubHandler().post(new GooglePayStrategyStartTask(this));
    }

    /**
     * These public static accessors expose private fields and protected methods to code outside
     * this class.
     */
    public static GooglePayManager getManager(GooglePayStrategy strategy) {
        return strategy.manager;
    }

    public static Map<String, String> getExtras(GooglePayStrategy strategy) {
        return strategy.extras;
    }

    public static Activity getHostActivity(GooglePayStrategy strategy) {
        return strategy.getActivity();
    }

    public static Activity getOwnerActivity(GooglePayStrategy strategy) {
        return strategy.getActivity();
    }

    public static BillingHelper.PayListener getListener(GooglePayStrategy strategy) {
        return strategy.listener;
    }

    public static BaseLifeCycleObserver getComponent(GooglePayStrategy strategy) {
        return strategy.component;
    }

    public static boolean payWithItem(GooglePayStrategy strategy, PayItem item, BillingHelper.ConsumeCallback callback,
                                      Runnable finished, Runnable failed) {
        return strategy.payWithItem(item, callback, finished, failed);
    }

    public static boolean payWithItemId(GooglePayStrategy strategy, String skuId, BillingHelper.ConsumeCallback callback,
                                        Runnable finished, Runnable failed) {
        return strategy.payWithItemId(skuId, callback, finished, failed);
    }

    public static void runPendingTask(GooglePayStrategy strategy) {
        strategy.postPendingTask();
    }

    /**
     * All six type getters return the same type field.
     */
    public static PayType getChannelType(GooglePayStrategy strategy) {
        return strategy.type;
    }

    public static PayType getOrderType(GooglePayStrategy strategy) {
        return strategy.type;
    }

    public static PayType getStrategyType(GooglePayStrategy strategy) {
        return strategy.type;
    }

    public static PayType getMethodType(GooglePayStrategy strategy) {
        return strategy.type;
    }

    public static PayType getStateType(GooglePayStrategy strategy) {
        return strategy.type;
    }

    public static PayType getKindType(GooglePayStrategy strategy) {
        return strategy.type;
    }
}
