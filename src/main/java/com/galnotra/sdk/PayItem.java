package com.galnotra.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Google Play purchase: the raw purchase data as the store signed it, the signature, and the fields
 * read from the data. The pay context is the developer payload given when the purchase was launched.
 */
public class PayItem {
    public String itemType;
    public String orderId;
    public String packageName;
    public String sku;
    public long purchaseTime;
    public int purchaseState;
    public String developerPayload;
    public String token;
    public String signedData;
    public String signature;
    public String payContext;

    public PayItem(String itemType, String signedData, String signature) throws JSONException {
        this.itemType = itemType;
        this.signedData = signedData;
        this.signature = signature;
        // Unparseable data throws JSONException; missing fields become "" or 0.
        JSONObject object = new JSONObject(signedData);
        this.orderId = object.optString("orderId");
        this.packageName = object.optString("packageName");
        this.sku = object.optString("productId");
        this.purchaseTime = object.optLong("purchaseTime");
        this.purchaseState = object.optInt("purchaseState");
        this.developerPayload = object.optString("developerPayload");
        // Falls back to purchaseToken; with neither key the token is "".
        this.token = object.optString("token", object.optString("purchaseToken"));
        // Starts as the payload; the field is public and can be set apart from it.
        this.payContext = developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return sku;
    }

    @Override
    public String toString() {
        // The whole signed data is printed, not only the order id.
        return "PurchaseInfo(type:" + itemType + "):" + signedData;
    }
}
