package com.android.billingclient.api;

/** Stand-in for Play Billing's Purchase (see BillingClient). */
public final class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final java.util.List<String> products;
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;

    /** Only tests make purchases (the stand-in store never does). */
    public Purchase(java.util.List<String> products, int purchaseState, boolean acknowledged, String purchaseToken) {
        this.products = products;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
    }

    /**
     * Play Billing's Purchase is instead built from the purchase JSON and its signature.
     */
    public Purchase(java.util.List<String> products, int purchaseState, String purchaseToken, boolean acknowledged) {
        this(products, purchaseState, acknowledged, purchaseToken);
    }

    public java.util.List<String> getProducts() { return products; }
    public int getPurchaseState() { return purchaseState; }
    public boolean isAcknowledged() { return acknowledged; }
    public String getPurchaseToken() { return purchaseToken; }
}
