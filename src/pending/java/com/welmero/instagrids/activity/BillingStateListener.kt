package com.welmero.instagrids.activity

import com.android.billingclient.api.BillingClientStateListener

/**
 * Billing client state listener that ignores setup and disconnect events.
 */
class BillingStateListener internal constructor() : BillingClientStateListener {
    /**
     * Setup results and disconnects are both ignored, so nothing reconnects or reports failure.
     */
    override fun onBillingSetupFinished(responseCode: Int) {
    }

    override fun onBillingServiceDisconnected() {
    }
}
