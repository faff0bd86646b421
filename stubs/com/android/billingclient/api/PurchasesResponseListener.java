package com.android.billingclient.api;

import java.util.List;

/* Stand-in for Google Play Billing (com.android.billingclient:billing 7.x). No store is reached: nothing is ever sold or owned. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
