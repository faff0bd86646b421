package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingFlowParams (see BillingClient). */
public final class BillingFlowParams {
    final java.util.List<ProductDetailsParams> list;

    BillingFlowParams(java.util.List<ProductDetailsParams> list) { this.list = list; }

    public java.util.List<ProductDetailsParams> getProductDetailsParamsList() { return list; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private java.util.List<ProductDetailsParams> list;
        public Builder setProductDetailsParamsList(java.util.List<ProductDetailsParams> list) { this.list = list; return this; }
        /**
         * Accepts a null or empty list; Play Billing's builder throws for it.
         */
        public BillingFlowParams build() { return new BillingFlowParams(list); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails details;
        final String offerToken;

        ProductDetailsParams(ProductDetails details, String offerToken) { this.details = details; this.offerToken = offerToken; }

        public ProductDetails getProductDetails() { return details; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails details;
            private String offerToken;
            public Builder setProductDetails(ProductDetails details) { this.details = details; return this; }
            public Builder setOfferToken(String offerToken) { this.offerToken = offerToken; return this; }
            /**
             * Accepts null details and no offer token for a subscription, both of which Play
             * Billing's builder rejects.
             */
            public ProductDetailsParams build() { return new ProductDetailsParams(details, offerToken); }
        }
    }
}
