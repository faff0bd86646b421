package com.android.billingclient.api;

/** Stand-in for Play Billing's UnfetchedProduct (see BillingClient). */
public final class UnfetchedProduct {
    public @interface StatusCode {
        int UNKNOWN = 0;
        int INVALID_PRODUCT_ID_FORMAT = 1;
        int PRODUCT_NOT_FOUND = 2;
        int NO_ELIGIBLE_OFFER = 3;
    }

    private final String productId;
    private final String productType;
    private final int statusCode;

    UnfetchedProduct(String productId, String productType, int statusCode) {
        this.productId = productId;
        this.productType = productType;
        this.statusCode = statusCode;
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public int getStatusCode() { return statusCode; }
}
