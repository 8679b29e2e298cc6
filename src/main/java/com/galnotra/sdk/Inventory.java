/*
 * Holds SKU details keyed by product id and purchases keyed by sku, both in hash maps, so adding
 * an entry whose key already exists replaces the old one. The list getters build new lists, so
 * callers can change them without touching the maps. Their order follows the hash maps and has no
 * set order.
 */
package com.galnotra.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Inventory {
    public Map<String, SkuDetails> skus;
    public Map<String, PayItem> purchases;

    /**
     * Starts with both maps empty. The constructor is package-private, so only code in this
     * package creates inventories.
     */
    Inventory() {
        this.skus = new HashMap();
        this.purchases = new HashMap();
    }

    public final SkuDetails getSku(String sku) {
        return (SkuDetails) this.skus.get(sku);
    }

    public final List<PayItem> getPurchases() {
        return new ArrayList(this.purchases.values());
    }

    public final void addPurchase(PayItem p) {
        this.purchases.put(p.sku, p);
    }

    public final void addSku(SkuDetails d) {
        this.skus.put(d.productId, d);
    }

    public final PayItem getPurchase(String s) {
        return (PayItem) this.purchases.get(s);
    }

    private boolean containsSku(String s) {
        return this.skus.containsKey(s);
    }

    private boolean containsPurchase(String s) {
        return this.purchases.containsKey(s);
    }

    private List<String> getPurchaseIds() {
        return new ArrayList(this.purchases.keySet());
    }

    /**
     * Collects the skus of purchases whose itemType equals the given type exactly. A purchase with
     * a null itemType makes this throw NullPointerException.
     */
    public final List<String> getPurchaseIdsOfType(String s) {
        ArrayList ids = new ArrayList();
        Iterator iterator = this.purchases.values().iterator();

        while (iterator.hasNext()) {
            PayItem p = (PayItem) iterator.next();
            if (p.itemType.equals(s)) {
                ids.add(p.sku);
            }
        }

        return ids;
    }

    private void removePurchase(String s) {
        if (this.purchases.containsKey(s)) {
            this.purchases.remove(s);
        }

    }
}
