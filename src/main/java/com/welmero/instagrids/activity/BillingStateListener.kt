package com.welmero.instagrids.activity

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Billing client state listener that ignores setup and disconnect events.
 */
class BillingStateListener internal constructor() : BillingClientStateListener {
    /**
     * Setup results and disconnects are both ignored, so nothing reconnects or reports failure.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    override fun onBillingServiceDisconnected() {
    }
}
