package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryProductDetailsParams (see BillingClient). */
public final class QueryProductDetailsParams {
    final java.util.List<Product> productList;

    QueryProductDetailsParams(java.util.List<Product> productList) { this.productList = productList; }

    public java.util.List<Product> getProductList() { return productList; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private java.util.List<Product> list = java.util.Collections.emptyList();
        /**
         * Takes any list, even empty or of mixed product types; Play Billing's builder throws for
         * these.
         */
        public Builder setProductList(java.util.List<Product> list) { this.list = list; return this; }
        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(list); }
    }

    public static final class Product {
        final String productId;
        final String productType;

        Product(String productId, String productType) { this.productId = productId; this.productType = productType; }

        public String getProductId() { return productId; }
        public String getProductType() { return productType; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String id;
            private String type;
            public Builder setProductId(String id) { this.id = id; return this; }
            public Builder setProductType(String type) { this.type = type; return this; }
            /**
             * Builds with a null id or type; Play Billing requires both and throws.
             */
            public Product build() { return new Product(id, type); }
        }
    }
}
