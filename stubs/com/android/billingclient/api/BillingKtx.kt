/** Stand-in for Play Billing's Kotlin extensions (billing-ktx): the suspend forms of the BillingClient calls. */
@file:JvmName("BillingClientKotlinKt")
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    query(params).let { ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), it.productDetailsList) }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    var out = PurchasesResult(BillingResult(BillingClient.BillingResponseCode.ERROR, ""), emptyList())
    // Works only because this stub calls back before returning; billing-ktx instead suspends until
    // the callback arrives.
    queryPurchasesAsync(params) { r, list -> out = PurchasesResult(r, list) }
    return out
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    var out = BillingResult(BillingClient.BillingResponseCode.ERROR, "")
    acknowledgePurchase(params) { out = it }
    return out
}
