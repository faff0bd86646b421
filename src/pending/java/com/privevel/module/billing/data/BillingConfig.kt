/*
 * Carries the product id lists for one-time purchases and subscriptions.
 */
package com.privevel.module.billing.data

data class BillingConfig  (
    val inAppIds: List<String>,
    val subsIds: List<String>
)
