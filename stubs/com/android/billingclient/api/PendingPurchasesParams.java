package com.android.billingclient.api;

/** Stand-in for Play Billing's PendingPurchasesParams (see BillingClient). */
public final class PendingPurchasesParams {
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public Builder enableOneTimeProducts() { return this; }
        public Builder enablePrepaidPlans() { return this; }
        /**
         * Keeps none of the enabled options.
         */
        public PendingPurchasesParams build() { return new PendingPurchasesParams(); }
    }
}
