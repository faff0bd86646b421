package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's QueryProductDetailsResult (see BillingClient). It is also the list of
 * fetched products, so listeners written against billing 7 (a List of ProductDetails) read it as well.
 */
public final class QueryProductDetailsResult extends java.util.AbstractList<ProductDetails> {
    private final java.util.List<ProductDetails> details;
    private final java.util.List<UnfetchedProduct> unfetched;

    QueryProductDetailsResult(java.util.List<ProductDetails> details, java.util.List<UnfetchedProduct> unfetched) {
        this.details = details;
        this.unfetched = unfetched;
    }

    public java.util.List<ProductDetails> getProductDetailsList() { return details; }
    public java.util.List<UnfetchedProduct> getUnfetchedProductList() { return unfetched; }

    @Override
    public ProductDetails get(int index) { return details.get(index); }

    @Override
    public int size() { return details.size(); }
}
