package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the Play Billing stand-in: the store's product listing it serves (ids, types, titles and prices).
 * Tests may put other products in. It lists products only; it never grants one.
 */
public final class PlayStoreCatalogue {
    public static final Map<String, ProductDetails> products = new LinkedHashMap<>();

    static {
        put(ProductDetails.subscription("sku_monthly", "Pro Monthly", "$2.99", 2_990_000L, "P1M"));
        put(ProductDetails.subscription("sku_yearly", "Pro Yearly", "$19.99", 19_990_000L, "P1Y"));
        put(ProductDetails.oneTime("sku_unlock_all_stickers", "Unlock all stickers", "$4.99", 4_990_000L));
        put(ProductDetails.oneTime("remove_ads", "Remove ads", "$1.99", 1_990_000L));
    }

    private PlayStoreCatalogue() {}

    public static void put(ProductDetails details) {
        products.put(details.getProductId(), details);
    }

    static ProductDetails find(String productId, String type) {
        ProductDetails d = products.get(productId);
        return d != null && d.getProductType().equals(type) ? d : null;
    }
}
