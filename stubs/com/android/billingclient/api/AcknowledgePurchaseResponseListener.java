package com.android.billingclient.api;

/* Stand-in for Google Play Billing (com.android.billingclient:billing 7.x). No store is reached: nothing is ever sold or owned. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
