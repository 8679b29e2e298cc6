package com.galnotra.sdk.base.model;

import java.io.Serializable;

/**
 * Details of a Play store item as handed to the game across the remote boundary.
 */
public class SkuItem implements Serializable {
    /**
     * Fixed, so both sides of the remote boundary read the same class as long as its fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    public final String sku;
    public final String type;
    public final String price;
    public final String title;
    public final String description;

    public SkuItem(String sku, String type, String price, String title, String description) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
    }
}
