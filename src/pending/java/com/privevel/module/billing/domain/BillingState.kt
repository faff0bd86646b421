/*
 * Billing screen state made of plans, a loading flag and pro status, defaulting to empty, false
 * and false.
 */
package com.privevel.module.billing.domain

data class BillingState(
    val billingPlans: List<BillingUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val isPro: Boolean = false

)
