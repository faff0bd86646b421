/*
 * Pairs a billing product with ready-made display texts; only the product and full price text are
 * required, and the rest default to null or false.
 */
package com.privevel.module.billing.domain

import unnamed.BillingProduct

data class BillingUiModel(
    val billing: BillingProduct,
    val fullPriceText: String,
    val trialText: String? = null,
    val introPriceText: String? = null,
    val recurringPriceText: String? = null,
    val discountPercent: String? = null,
    val continueText: String? = null,
    val isBestValue: Boolean = false
)
