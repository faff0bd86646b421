/*
 * Receives the Play Billing connection result for UpgradeActivity and starts the next step, chosen
 * by the restore flag captured when the connection was opened.
 */
package com.welmero.instagrids.upgrade;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    final boolean restore;
    final UpgradeActivity activity;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The result code is not checked; either branch re-enters the activity through its access$
        // helpers.
        if (this.restore) {
            UpgradeActivity.access$restorePurchases(this.activity);
        } else {
            UpgradeActivity.access$queryProductDetails(this.activity, false);
        }
    }

    /**
     * A dropped connection is not re-established here; restorePurchases opens a new one when it
     * finds the client not ready.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    BillingSetupListener(boolean restore, UpgradeActivity activity) {
        this.restore = restore;
        this.activity = activity;
    }
}
