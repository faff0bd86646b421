package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing). No Play Store is
 * reached: the client connects at once, serves product details from {@link PlayStoreCatalogue}, owns no
 * purchases (UNPAID) and refuses every purchase flow with BILLING_UNAVAILABLE. No purchase is ever granted.
 */
public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    static final String REFUSED = "Play Billing stand-in: no store here, purchases are not available";

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // Ignores the context.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds even without a listener or pending-purchase support; Play Billing's builder
            // throws IllegalArgumentException for either.
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once, with no service to bind, and onBillingServiceDisconnected is never
        // called.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Looks each product up in the catalogue under the asked type; the others come back unfetched. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        QueryProductDetailsResult result = query(params);
        // Answers OK at once on the calling thread, even before startConnection; Play calls back
        // later and reports SERVICE_DISCONNECTED without a connection.
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), result);
    }

    QueryProductDetailsResult query(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> missing = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            ProductDetails details = PlayStoreCatalogue.find(p.productId, p.productType);
            if (details != null) found.add(details);
            else missing.add(new UnfetchedProduct(p.productId, p.productType, UnfetchedProduct.StatusCode.NO_ELIGIBLE_OFFER));
        }
        return new QueryProductDetailsResult(found, missing);
    }

    /** The stand-in owns nothing: every query answers OK with no purchases. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    /** Refuses: like Play, the failure is returned and also sent to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, REFUSED);
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Refuses every token synchronously, even one a test built as a Purchase.
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, REFUSED));
    }
}
