package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's ProductDetails (see BillingClient). */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    private ProductDetails(String productId, String productType, String title, OneTimePurchaseOfferDetails oneTime,
                           List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.oneTime = oneTime;
        this.offers = offers;
    }

    /** A one-time product (as the View-based screens and tests build them). */
    public ProductDetails(String productId, String productType, OneTimePurchaseOfferDetails oneTime) {
        // Public only here, as Play builds ProductDetails from its JSON; the id doubles as title,
        // name and description, and there are no subscription offers.
        this(productId, productType, productId, oneTime, null);
    }

    public static ProductDetails subscription(String id, String title, String price, long micros, String period) {
        PricingPhase phase = new PricingPhase(price, micros, "USD", period, 0, 1);
        // The offer token is the id plus "-base" rather than an opaque token from Play; offer id
        // null and no tags, as for a base plan.
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails(id + "-base", id + "-base", null,
                new PricingPhases(Collections.singletonList(phase)), Collections.emptyList());
        return new ProductDetails(id, BillingClient.ProductType.SUBS, title, null, Collections.singletonList(offer));
    }

    public static ProductDetails oneTime(String id, String title, String price, long micros) {
        // The currency is always USD, whatever the formatted price shows.
        return new ProductDetails(id, BillingClient.ProductType.INAPP, title,
                new OneTimePurchaseOfferDetails(price, micros, "USD"), null);
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    /**
     * Appends a fixed suffix to the stored title; getDescription gives the bare title rather than
     * a separate description.
     */
    public String getTitle() { return title + " (GridPost)"; }
    public String getName() { return title; }
    public String getDescription() { return title; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public OneTimePurchaseOfferDetails(String formattedPrice) {
            // Sets 0 micros and USD, so any price arithmetic on such an offer sees zero.
            this(formattedPrice, 0L, "USD");
        }

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return priceAmountMicros; }
        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final String basePlanId;
        private final String offerId;
        private final PricingPhases pricingPhases;
        private final List<String> offerTags;

        SubscriptionOfferDetails(String offerToken, String basePlanId, String offerId, PricingPhases pricingPhases, List<String> offerTags) {
            this.offerToken = offerToken;
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.pricingPhases = pricingPhases;
            this.offerTags = offerTags;
        }

        public String getOfferToken() { return offerToken; }
        public String getBasePlanId() { return basePlanId; }
        public String getOfferId() { return offerId; }
        public PricingPhases getPricingPhases() { return pricingPhases; }
        public List<String> getOfferTags() { return offerTags; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = list; }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int recurrenceMode;
        private final int billingCycleCount;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod, int billingCycleCount, int recurrenceMode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.billingCycleCount = billingCycleCount;
            this.recurrenceMode = recurrenceMode;
        }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return priceAmountMicros; }
        public String getPriceCurrencyCode() { return priceCurrencyCode; }
        public String getBillingPeriod() { return billingPeriod; }
        public int getBillingCycleCount() { return billingCycleCount; }
        public int getRecurrenceMode() { return recurrenceMode; }
    }
}
