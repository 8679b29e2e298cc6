/*
 * Parses a product-detail JSON string into public fields. It keeps the raw string for toString and
 * the billing type it was created with.
 */
package com.galnotra.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    String billingType;
    String json;
    public String productId;
    public String type;
    public String price;
    public String title;
    public String description;

    /**
     * Defaults the billing type to inapp.
     */
    private SkuDetails(String json) throws JSONException {
        this("inapp", json);
    }

    public SkuDetails(String billingType, String json) throws JSONException {
        this.billingType = billingType;
        this.json = json;
        // Malformed JSON throws JSONException here. Missing keys do not throw: optString returns
        // empty strings for them, so those fields end up empty rather than null.
        JSONObject object = new JSONObject(this.json);
        this.productId = object.optString("productId");
        this.type = object.optString("type");
        this.price = object.optString("price");
        this.title = object.optString("title");
        this.description = object.optString("description");
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String toString() {
        return "SkuDetails:" + this.json;
    }
}
