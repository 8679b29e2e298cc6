package com.galnotra.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play in-app billing (version 3) over the bound billing service: owned purchases and item
 * details, the buy flow and its activity result, and consuming purchases. The purchase signature is
 * not checked here; the SDK server checks it.
 */
public class BillingHelper {

    public Context context;
    public ServiceConnection serviceConnection;
    public IInAppBillingService service;
    public boolean initialized;
    public boolean disposed;
    public PayListener purchaseListener;
    public boolean debugLog;
    public String debugTag = "BillingHelper";
    /**
     * setupDone and initialized are set together, only when billing support is confirmed.
     */
    public boolean setupDone;

    private boolean asyncInProgress;
    private String asyncOperation = "";
    /**
     * Starts at 0 and is set only when a buy screen is launched.
     */
    private int requestCode;

    public BillingHelper(Context context, boolean debugLog) {
        // The application context, so the helper never keeps an activity alive.
        this.context = context.getApplicationContext();
        this.debugLog = debugLog;
    }

    public void logDebug(String message) {
        if (debugLog) {
            Logger.debug(debugTag, message);
        }
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("BillingHelper was disposed of, so it cannot be used.");
        }
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("BillingHelper is not set up. Can't perform operation: " + operation);
        }
    }

    public void startAsyncOperation(String operation) {
        // Only one async operation at a time; endAsyncOperation clears the flag.
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    public void endAsyncOperation() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    public void flagEndAsync() {
        endAsyncOperation();
    }

    /**
     * Play may send the code as an Integer or a Long; a missing code counts as 0, success.
     */
    private static int getResponseCode(Object code) {
        if (code == null) {
            return 0;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            // A Long is narrowed to int.
            return (int) (long) (Long) code;
        }
        throw new IllegalStateException("Unexpected type for response code: " + code.getClass().getName());
    }

    /**
     * Owned purchases, and with querySkuDetails the details of the owned items and of moreSkus.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws BillingException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        Inventory inventory = new Inventory();
        try {
            String continuationToken = null;
            do {
                // Owned items come in pages; the loop follows the continuation token until it is
                // null or empty.
                Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", continuationToken);
                int response = getResponseCode(owned.get("RESPONSE_CODE"));
                if (response != 0) {
                    throw new BillingException(response, "Error refreshing inventory (querying owned items).");
                }
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // Each purchase takes the signature at the same index, so both lists must be the
                // same length.
                for (int i = 0; data != null && i < data.size(); i++) {
                    inventory.addPurchase(new PayItem("inapp", data.get(i), signatures.get(i)));
                }
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(continuationToken));
            if (querySkuDetails) {
                // Details are asked for the owned skus plus moreSkus, with blanks and duplicates
                // dropped.
                ArrayList<String> skus = new ArrayList<String>(inventory.getPurchaseIdsOfType("inapp"));
                if (moreSkus != null) {
                    for (String sku : moreSkus) {
                        if (!TextUtils.isEmpty(sku) && !skus.contains(sku)) {
                            skus.add(sku);
                        }
                    }
                }
                // No remote call is made when there is nothing to ask for.
                if (!skus.isEmpty()) {
                    Bundle query = new Bundle();
                    query.putStringArrayList("ITEM_ID_LIST", skus);
                    Bundle details = service.getSkuDetails(3, context.getPackageName(), "inapp", query);
                    int response = getResponseCode(details.get("RESPONSE_CODE"));
                    if (response != 0) {
                        throw new BillingException(response, "Error refreshing inventory (querying prices of items).");
                    }
                    ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
                    for (int i = 0; list != null && i < list.size(); i++) {
                        inventory.addSku(new SkuDetails("inapp", list.get(i)));
                    }
                }
            }
        } catch (RemoteException e) {
            // Remote failures map to -1001 and JSON failures to -1002, as everywhere in this
            // helper.
            throw new BillingException(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            throw new BillingException(-1002, "Error parsing JSON response while refreshing inventory.");
        }
        return inventory;
    }

    /**
     * Starts the Play buy screen for sku; its result comes back through handleActivityResult. A refused
     * buy intent (item unavailable, already owned...) is reported to the listener at once.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PayListener listener,
            String extraData) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // Marked busy before the call; every path that does not open the buy screen ends it again
        // below.
        startAsyncOperation("launchPurchaseFlow");
        BillingResult failure;
        try {
            Bundle buyIntent = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", extraData);
            int response = getResponseCode(buyIntent.get("RESPONSE_CODE"));
            if (response == 0) {
                PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
                // These are stored only when the buy screen opens, so handleActivityResult matches
                // this request.
                this.requestCode = requestCode;
                this.purchaseListener = listener;
                // The operation stays open until handleActivityResult ends it.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            failure = new BillingResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            failure = new BillingResult(-1004, "Failed to send intent.");
        } catch (RemoteException e) {
            failure = new BillingResult(-1001, "Remote exception while starting purchase flow");
        }
        // Ended before the listener runs, so the listener may start a new purchase at once.
        flagEndAsync();
        if (listener != null) {
            listener.onPurchaseFinished(failure, null);
        }
    }

    /**
     * Takes the buy screen's result; returns false when requestCode is not the purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code returns false before any state check, even after
        // disposal.
        if (requestCode != this.requestCode) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Ends the operation on every outcome, before the listener runs.
        flagEndAsync();
        PayListener listener = purchaseListener;
        BillingResult result;
        PayItem purchase = null;
        // Order matters: a cancel is reported as -1005 even when data is null.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new BillingResult(-1005, "User canceled.");
        } else if (data == null) {
            result = new BillingResult(-1002, "Null data in IAB result");
        } else if (resultCode != Activity.RESULT_OK) {
            result = new BillingResult(-1006, "Unknown purchase response.");
        } else {
            // A missing RESPONSE_CODE extra counts as 0, success.
            int response = getResponseCode(data.getExtras() == null ? null : data.getExtras().get("RESPONSE_CODE"));
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            if (response != 0) {
                result = new BillingResult(response, "Problem purchasing item.");
            } else if (purchaseData == null || signature == null) {
                result = new BillingResult(-1008, "IAB returned null purchaseData or dataSignature");
            } else {
                try {
                    purchase = new PayItem("inapp", purchaseData, signature);
                    result = new BillingResult(0, "Success");
                } catch (JSONException e) {
                    result = new BillingResult(-1002, "Failed to parse purchase data.");
                }
            }
        }
        if (listener != null) {
            listener.onPurchaseFinished(result, purchase);
        }
        return true;
    }

    /**
     * Blocks on a binder call to the billing service.
     */
    void consume(PayItem purchase) throws BillingException {
        checkNotDisposed();
        checkSetupDone("consume");
        // Fails with -1007 before any remote call when the purchase has no token.
        if (TextUtils.isEmpty(purchase.token)) {
            throw new BillingException(-1007, "PurchaseInfo is missing token for sku: " + purchase.sku);
        }
        try {
            // Unlike the other calls, consumePurchase answers with a bare int, not a Bundle.
            int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
            if (response != 0) {
                throw new BillingException(response, "Error consuming sku " + purchase.sku);
            }
        } catch (RemoteException e) {
            throw new BillingException(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }

    /**
     * Consumes the purchases on a worker thread; the callbacks run on the calling thread's looper (the
     * main looper for a thread without one). The caller has flagged the async operation.
     */
    public void consumeAsync(List<PayItem> purchases, ConsumeCallback single, ConsumeAllCallback multi) {
        checkNotDisposed();
        checkSetupDone("consume");
        // A Handler needs a looper, and a plain worker thread has none, so results then go to the
        // main thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        // Every call starts a new thread.
        new Thread(new RefreshState(this, purchases, single, multi, new Handler(looper))).start();
    }

    public interface PayListener {
        void onPurchaseFinished(BillingResult result, PayItem purchase);
    }

    public interface ConsumeCallback {
        void onConsumeFinished(BillingResult result);
    }

    public interface ConsumeAllCallback {
        void onConsumeFinished(List<PayItem> purchases);
    }

    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface RefreshListener {
    }
}
