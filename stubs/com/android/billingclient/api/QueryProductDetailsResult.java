package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryProductDetailsResult (see BillingClient). */
public final class QueryProductDetailsResult {
    private final java.util.List<ProductDetails> details;
    private final java.util.List<UnfetchedProduct> unfetched;

    QueryProductDetailsResult(java.util.List<ProductDetails> details, java.util.List<UnfetchedProduct> unfetched) {
        this.details = details;
        this.unfetched = unfetched;
    }

    public java.util.List<ProductDetails> getProductDetailsList() { return details; }
    public java.util.List<UnfetchedProduct> getUnfetchedProductList() { return unfetched; }
}
