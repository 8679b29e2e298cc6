/*
 * Wraps a BillingHelper for Google in-app billing, with a ready flag, a read/write lock and a
 * concurrent map of unhandled transactions keyed by order id. onCreate posts
 * GooglePayManagerSetupTask to the main looper, and that task is expected to install the helper
 * through the static setters. Public billing calls take the read lock and return false or null
 * while the helper is not ready, and onDestroy takes the write lock to tear it down. Pending
 * transactions are uploaded one at a time: consumeSequentially signs each through requestPaySign
 * onto the HTTP handler with a GooglePayOwnedItemsCallback that holds the list, offset and shared
 * set. After the last one, GooglePayFilterTask runs on the timer handler.
 */
package com.galnotra.sdk.base.strategy.pay.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galnotra.sdk.BaseManager;
import com.galnotra.sdk.BillingHelper;
import com.galnotra.sdk.GooglePayConsumeTask;
import com.galnotra.sdk.GooglePayFilterTask;
import com.galnotra.sdk.GooglePayManagerSetupTask;
import com.galnotra.sdk.GooglePayOwnedItemsCallback;
import com.galnotra.sdk.GooglePayPurchaseUploadTask;
import com.galnotra.sdk.GooglePayQueryTask;
import com.galnotra.sdk.Inventory;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.PayItem;
import com.galnotra.sdk.PurchaseCallback;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SkuDetails;
import com.galnotra.sdk.BillingException;
import com.galnotra.sdk.UserManager;
import com.galnotra.sdk.base.model.SkuItem;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.constant.PayType;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 用google充值api的管理类
 */
public class GooglePayManager extends BaseManager {

	private static final String TAG = "GooglePayManager";

	/**
	 * Changed only through setReady. getReadyHelper hides the helper while this is false.
	 */
	private boolean ready = false;

	/**
	 * The read lock guards billing calls and the write lock guards teardown, so onDestroy waits
	 * for calls in progress. Helper tasks reach it through getLock.
	 */
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	private BillingHelper billingHelper;

	/**
	 * Keyed by order id, so a second item with the same id replaces the first. ConcurrentHashMap
	 * rejects null keys and values, so the order id must be non-null.
	 */
	private Map<String, PayItem> unhandledTransactions = new ConcurrentHashMap<String, PayItem>();

	/**
	 * Neither the ready flag nor the lock is checked here. The field is copied into a local so the
	 * null check and the query use the same reference. The result keeps the order of itemIds and
	 * skips empty ids and ids not found in the inventory. For example, {"a", "", "b"} with only
	 * "b" known gives one item. A BillingException is logged and the list built so far is
	 * returned.
	 */
	private ArrayList<SkuItem> querySkuItems(String[] itemIds) {
		ArrayList<SkuItem> result = new ArrayList<SkuItem>();
		BillingHelper helper = billingHelper;
		if (itemIds != null && itemIds.length > 0 && helper != null) {
			try {
				Inventory inventory = helper.queryInventory(true, Arrays.asList(itemIds));
				if (inventory != null) {
					for (String s : itemIds) {
						if (!TextUtils.isEmpty(s)) {
							SkuDetails details = inventory.skus.get(s);
							if (details != null) {
								result.add(new SkuItem(details.productId, details.type,
										details.price, details.title, details.description));
							}
						}
					}
				}
			} catch (BillingException e) {
				Logger.warn("GooglePayManager", "warning:", e);
			}
		}
		return result;
	}

	/**
	 * Snapshots the current values. With nothing pending, the callback gets null at once and no
	 * upload starts.
	 */
	private void consumeAllPending(BillingHelper.ConsumeAllCallback callback) {
		List<PayItem> list = new ArrayList<PayItem>();
		if (!unhandledTransactions.isEmpty()) {
			for (String s : unhandledTransactions.keySet()) {
				list.add(unhandledTransactions.get(s));
			}
		}
		if (list.isEmpty()) {
			if (callback != null) {
				callback.onConsumeFinished(null);
			}
		} else {
			consumeSequentially(list, new HashSet<String>(), 0, callback);
		}
	}

	/**
	 * A negative offset, or one past size, ends with onConsumeFinished(null). An offset equal to
	 * size means every item was sent and the filter task is queued. For example, with 3 items,
	 * offset 3 posts the filter task, while offset 4 calls back with null.
	 */
	private void consumeSequentially(final List<PayItem> transactions,
			final Set<String> managedTransactions, final int offset,
			final BillingHelper.ConsumeAllCallback callback) {
		if (transactions == null || transactions.isEmpty() || offset < 0
				|| offset > transactions.size()) {
			if (callback != null) {
				callback.onConsumeFinished(null);
			}
			return;
		}
		if (offset >= transactions.size()) {
			// 处理完毕
			SDKRuntime
					.getInstance()
					.getThreadManager()
					.getTimerHandler()
					.post(new GooglePayFilterTask(this, transactions,
							managedTransactions, callback));
			return;
		}
		PayItem next = transactions.get(offset);
		PurchaseCallback handler = new GooglePayOwnedItemsCallback(this,
				managedTransactions, transactions, offset, callback);
		Map<String, String> info = new HashMap<String, String>();
		// Each upload is tagged with the Google pay type.
		info.put("pay_type", "" + PayType.TYPE_GOOGLE.getPayType());
		requestPaySign(next, info, handler);
	}

	private void queryInventoryAsync() {
		SDKRuntime
				.getInstance()
				.getThreadManager()
				.getProtoHandler()
				.post(new GooglePayQueryTask(this));
	}

	private void reConsumePurchases() {
		SDKRuntime.getInstance().getThreadManager().getProtoHandler()
				.post(new GooglePayConsumeTask(this));
	}

	private BillingHelper getReadyHelper() {
		return ready ? billingHelper : null;
	}

	/**
	 * Returns a snapshot copy of the pending order ids.
	 */
	private List<String> getUnhandledTransactionIds() {
		List<String> result = new ArrayList<String>();
		result.addAll(unhandledTransactions.keySet());
		return result;
	}

	/**
	 * 初始化
	 */
	public final void initBilling() {
		new Handler(Looper.getMainLooper()).post(
				new GooglePayManagerSetupTask(this));
	}

	/**
	 * 添加交易记录
	 * 
	 * @param p
	 *            交易信息
	 */
	public final void addTransaction(PayItem p) {
		if (p != null) {
			unhandledTransactions.put(p.getOrderId(), p);
		}
	}

	/**
	 * 移除交易记录
	 * 
	 * @param orderId
	 *            订单id
	 */
	public final void removeTransaction(String orderId) {
		unhandledTransactions.remove(orderId);
	}

	/**
	 * 查询是否购买
	 * 
	 * @param isLoadData
	 * @param list
	 * @return
	 */
	public final Inventory queryInventory(boolean isLoadData, List<String> list) {
		// The parameters are not passed on; the helper is always queried with false and null.
		// Returns null when the helper is not ready or the query throws.
		lock.readLock().lock();
		Logger.debug("GooglePayManager", "read locked...");
		Inventory result = null;
		try {
			BillingHelper helper = getReadyHelper();
			if (helper == null) {
				return null;
			}
			result = helper.queryInventory(false, null);
		} catch (Exception e) {
			Logger.warn("GooglePayManager", "warning:", e);
		} finally {
			lock.readLock().unlock();
			Logger.debug("GooglePayManager", "read unlocked...");
		}
		return result;
	}

	/**
	 * 获取数据
	 * 
	 * @param method
	 * @param args
	 * @return
	 */
	@Override
	public final Object invoke(String method, Object... args) {
		// Two of the commands are handled here, plus queryItems with a String[] first argument.
		// queryItems with any other arguments, and unknown methods, fall through to super.invoke.
		// getUnHandledTransactions returns a copy of the keys.
		if ("reConsumePurchased".equals(method)) {
			reConsumePurchases();
			return null;
		} else if ("queryItems".equals(method)) {
			if (args != null && args.length > 0 && args[0] instanceof String[]) {
				return querySkuItems((String[]) args[0]);
			}
		} else if ("getUnHandledTransactions".equals(method)) {
			ArrayList<String> result = new ArrayList<String>();
			result.addAll(unhandledTransactions.keySet());
			return result;
		}
		return super.invoke(method, args);
	}

	/**
	 * 处理结果回调
	 * 
	 * @param requestCode
	 *            请求code
	 * @param resultCode
	 *            结果code
	 * @param data
	 *            data
	 * @return
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode,Intent data) {
		// Returns false when the helper is not ready or throws; otherwise it returns what the
		// helper reports.
		lock.readLock().lock();
		Logger.debug("GooglePayManager", "read locked...");
		boolean consumed = false;
		try {
			BillingHelper helper = getReadyHelper();
			if (helper == null) {
				return
						false;
			}
			consumed = helper.handleActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			Logger.warn("GooglePayManager", "warning:", e);
		} finally {
			lock.readLock().unlock();
			Logger.debug("GooglePayManager", "read unlocked...");
		}
		return consumed;
	}

	/**
	 * 购买调用的接口
	 * 
	 * @param activity
	 *            Activity
	 * @param sku
	 *            sku
	 * @param requestCode
	 *            请求code
	 * @param listener
	 *            监听器
	 * @param extraData
	 *            extra数据
	 * @return
	 */
	public final boolean launchPurchase(Activity activity, String sku, int requestCode, BillingHelper.PayListener listener,String extraData) {
		lock.readLock().lock();
		Logger.debug("GooglePayManager", "read locked...");
		boolean result = false;
		try {
			BillingHelper helper = getReadyHelper();
			if (helper == null) {
				return false;
			}
			// The helper receives request code 1000 whatever requestCode holds. A true result only
			// means the launch call did not throw.
			helper.launchPurchaseFlow(activity, sku, 1000, listener,extraData);
			result = true;
		} catch (Exception e) {
			Logger.warn("GooglePayManager", "warning:", e);
		} finally {
			lock.readLock().unlock();
			Logger.debug("GooglePayManager", "read unlocked...");
		}
		return result;
	}

	/**
	 * 消费接口
	 * 
	 * @param itemInfo
	 *            消费信息
	 * @param listener
	 *            监听器
	 * @return
	 */
	public final boolean consumePurchase(PayItem itemInfo,BillingHelper.ConsumeCallback listener) {
		lock.readLock().lock();
		Logger.debug("GooglePayManager", "read locked...");
		boolean result = false;
		try {
			BillingHelper helper = getReadyHelper();
			if (helper == null) {
				return
						false;
			}
			// Any async operation still marked on the helper is ended, and "consume" is marked,
			// before consumeAsync starts.
			helper.endAsyncOperation();
			helper.startAsyncOperation("consume");
			List<PayItem> list = new ArrayList<PayItem>();
			list.add(itemInfo);
			// A single-item consume reports through the per-item listener, with no all-items
			// callback.
			helper.consumeAsync(list, listener, null);
			result = true;
		} catch (Exception e) {
			Logger.warn("GooglePayManager", "warning:", e);
		} finally {
			lock.readLock().unlock();
			Logger.debug("GooglePayManager", "read unlocked...");
		}
		return result;
	}

	/**
	 * 请求pay sign用
	 * 
	 * @param info
	 * @param extra
	 * @param handler
	 * @return
	 */
	final boolean requestPaySign(PayItem info, Map<String, String> extra,PurchaseCallback handler) {
		// A null item, an empty signed data or signature, or no logged-in user makes it call
		// handler.onResult(info, false, null) and return false.
		if (info == null) {
			if (handler != null) {
				handler.onResult(info, false, null);
			}
			return false;
		}
		String sign_data = info.signedData;
		String sign = info.signature;
		if (TextUtils.isEmpty(sign_data) || TextUtils.isEmpty(sign)) {
			if (handler != null) {
				handler.onResult(info, false, null);
			}
			return false;
		}
		Map<String, String> payInfo = new HashMap<String, String>();
		if (extra != null) {
			// extra is copied first, so the fixed keys set below overwrite matching entries. For
			// example, a "context" in extra is replaced by info.payContext.
			payInfo.putAll(extra);
		}
		UserManager um = (UserManager) SDKRuntime.getInstance().getManager(0);
		User user = um.user;
		if(null == user){
			if (handler != null) {
				handler.onResult(info, false, null);
			}
			return false;
		}
		payInfo.put("app_uid", "" + user.getAppUid());
		payInfo.put("app_token", user.getAppToken());
		Bundle c = SDKRuntime.getInstance().getReadableConfig();
		payInfo.put("pack_name",
				c.getString("pack_name"));
		payInfo.put("app_id",
				c.getString("app_id"));
		payInfo.put("context", info.payContext);
		payInfo.put("sign_data", sign_data);
		payInfo.put("sign", sign);
		payInfo.put("plat_type",
				"1");
		String deviceID = DeviceUtils.getAndroidId(SDKRuntime.getInstance()
				.getContext());
		// device_id2 is added only when an Android id is available.
		if (!TextUtils.isEmpty(deviceID)) {
			payInfo.put("device_id2", deviceID);
		}
		// The handler keeps the exact params and item that were sent, so its result can be matched
		// to this upload.
		if (handler != null) {
			handler.payParams = payInfo;
			handler.payItem = info;
		}
		// 提交订单数据
		SDKRuntime
				.getInstance()
				.getThreadManager()
				.getHttpHandler()
				.post(new GooglePayPurchaseUploadTask(this, payInfo, handler));
		// True means the upload was queued, not that the server accepted it.
		return true;
	}

	/**
	 * 消费交易信息
	 * 
	 * @param itemInfo
	 *            消费信息
	 * @param listener
	 *            监听器
	 * @return
	 */
	public final boolean consumeTransactions(List<PayItem> itemInfo,BillingHelper.ConsumeAllCallback listener) {
		// Unlike consumePurchase, this reports through the all-items callback, with no per-item
		// listener.
		lock.readLock().lock();
		Logger.debug("GooglePayManager", "read locked...");
		boolean result = false;
		try {
			BillingHelper helper = getReadyHelper();
			if (helper == null) {
				return
						false;
			}
			helper.endAsyncOperation();
			helper.startAsyncOperation("consume");
			helper.consumeAsync(itemInfo, null, listener);
			result = true;
		} catch (Exception e) {
			Logger.warn("GooglePayManager", "warning:", e);
		} finally {
			lock.readLock().unlock();
			Logger.debug("GooglePayManager", "read unlocked...");
		}
		return result;

	}

	@Override
	public void onCreate() {
		initBilling();
	}

	@Override
	public void onDestroy() {
		// The helper is torn down only when it is ready, but billingHelper is set to null in every
		// case, so getReadyHelper returns null from then on. The service is unbound only when both
		// the connection and the context are present.
		lock.writeLock().lock();
		Logger.debug("GooglePayManager", "write locked...");
		try {
			BillingHelper helper = getReadyHelper();
			if (helper != null) {
				helper.logDebug("Disposing.");
				helper.initialized = false;
				if (helper.serviceConnection != null) {
					helper.logDebug("Unbinding from service.");
					if (helper.context != null) {
						helper.context.unbindService(helper.serviceConnection);
					}
				}
				helper.disposed = true;
				helper.context = null;
				helper.serviceConnection = null;
				helper.service = null;
				helper.purchaseListener = null;
			}
			billingHelper = null;
		} finally {
			lock.writeLock().unlock();
			Logger.debug("GooglePayManager", "write unlocked...");
		}
	}

	/**
	 * These static accessors give the setup, query, consume and callback task classes access to
	 * private state and methods.
	 */
	public static ReentrantReadWriteLock getLock(GooglePayManager manager) {
		return manager.lock;
	}

	public static void setReady(GooglePayManager manager, boolean ready) {
		manager.ready = ready;
	}

	public static void setBillingHelper(GooglePayManager manager, BillingHelper helper) {
		manager.billingHelper = helper;
	}

	public static BillingHelper getBillingHelper(GooglePayManager manager) {
		return manager.billingHelper;
	}

	public static Map<String, PayItem> getUnhandledTransactions(GooglePayManager manager) {
		return manager.unhandledTransactions;
	}

	public static void queryInventoryAsyncFor(GooglePayManager manager) {
		manager.queryInventoryAsync();
	}

	public static void consumeAllTransactions(GooglePayManager manager, BillingHelper.ConsumeAllCallback callback) {
		manager.consumeAllPending(callback);
	}

	public static void consumeTransactionsFrom(GooglePayManager manager, List<PayItem> transactions,
			Set<String> managedTransactions, int offset, BillingHelper.ConsumeAllCallback callback) {
		manager.consumeSequentially(transactions, managedTransactions, offset, callback);
	}
}
