package com.galnotra.sdk;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answer of the pay/purchase check: the server either refuses the purchase (an "error" object) or
 * confirms it, naming the product it accepted ("product_id"), which may then be consumed.
 */
public abstract class PurchaseCallback implements HttpsEngine.ResponseListener {
    public Map<String, String> payParams;
    public PayItem payItem;

    public void onResult(PayItem item, boolean success, Set<String> owned) {
        onItemChecked(item, success, owned);
    }

    protected abstract void onItemChecked(PayItem item, boolean success, Set<String> owned);

    /**
     * payItem must be set before a response can arrive, because every outcome, success or not,
     * hands it to onResult.
     */
    @Override
    public void onResponse(int code, String body, Bundle extras) {
        HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
        if (!response.isSuccess()) {
            Logger.warn("PurchaseCallback", "purchase check failed: " + response.code + ", " + response.message);
            onResult(payItem, false, null);
            return;
        }
        // A missing or empty "product_id" still counts as success, with an empty set rather than
        // null. Only failures pass null.
        Set<String> owned = new HashSet<String>();
        String productId = response.json.optString("product_id");
        if (productId.length() > 0) {
            owned.add(productId);
        }
        onResult(payItem, true, owned);
    }

    /**
     * A request that never got an answer is reported the same way as a refused purchase: false
     * with a null set.
     */
    @Override
    public void onError(int code, Exception error, Bundle extras) {
        Logger.warn("PurchaseCallback", "purchase check not sent: " + code, error);
        onResult(payItem, false, null);
    }
}
