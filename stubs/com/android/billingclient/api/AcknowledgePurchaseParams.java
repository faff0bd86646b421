package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseParams (see BillingClient). */
public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    AcknowledgePurchaseParams(String purchaseToken) { this.purchaseToken = purchaseToken; }

    public String getPurchaseToken() { return purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String token;
        public Builder setPurchaseToken(String token) { this.token = token; return this; }
        /**
         * Builds with a null token if none was set; Play Billing's builder throws instead.
         */
        public AcknowledgePurchaseParams build() { return new AcknowledgePurchaseParams(token); }
    }
}
