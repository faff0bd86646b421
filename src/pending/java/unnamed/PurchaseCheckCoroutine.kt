/*
 * Refreshes the premium status from the billing library: marks the state CHECKING, queries
 * subscriptions and then one-time purchases, logs each purchase, acknowledges owned premium
 * purchases not yet acknowledged, and then writes the purchased flag and the is_pro preference.
 * The billing state ends as READY on both paths, whether or not the status was updated.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.BillingClient
import ist.composable.purchase.data.BillingManager
import java.util.Date

/**
 * Checks existing subscription and in-app purchases, acknowledges owned premium purchases
 * and updates the purchased state.
 */
suspend fun BillingManager.checkPurchases() {
    Log.d("_TAG_", "BillingManager: Checking purchases...")

    _billingState.value = BillingStatus.CHECKING

    val subsResult = queryPurchases(BillingClient.ProductType.SUBS)
    val inAppResult = queryPurchases(BillingClient.ProductType.INAPP)

    Log.d("_TAG_", "BillingManager: Subscriptions found: ${subsResult.purchasesList.size} (response ${subsResult.billingResult.responseCode})")
    Log.d("_TAG_", "BillingManager: In-App found: ${inAppResult.purchasesList.size} (response ${inAppResult.billingResult.responseCode})")

    val allPurchases = subsResult.purchasesList + inAppResult.purchasesList
    for (purchase in allPurchases) {
        val products = purchase.products
        val state = purchase.purchaseState
        val acknowledged = purchase.isAcknowledged
        val autoRenewing = purchase.isAutoRenewing
        val orderId = purchase.orderId
        val time = Date(purchase.purchaseTime)
        Log.d("_TAG_", "BillingManager: purchase products=$products state=$state acknowledged=$acknowledged autoRenewing=$autoRenewing order=$orderId time=$time")
    }

    val ownedHasProSub = subsResult.purchasesList.any { isOwnedPremiumProduct(it) }
    val ownedHasProInApp = inAppResult.purchasesList.any { isOwnedPremiumProduct(it) }

    // Acknowledge unacknowledged premium purchases
    val allReceivedPurchases = subsResult.purchasesList + inAppResult.purchasesList
    val toAcknowledge = allReceivedPurchases.filter {
        isOwnedPremiumProduct(it) && !it.isAcknowledged
    }
    for (purchase in toAcknowledge) {
        acknowledge(purchase)
    }

    val queriesSucceeded = subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            inAppResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK

    // A failed query still updates the status when either list holds an owned premium purchase; if
    // both queries return OK and none is found, the status becomes false unless debug_pro is set.
    if (queriesSucceeded || ownedHasProSub || ownedHasProInApp) {
        val prefs = prefs
        val debugPro = prefs.getBoolean("debug_pro", false)
        // debug_pro can only turn the result on and never hides a real purchase.
        val isPurchased = ownedHasProSub || ownedHasProInApp || debugPro

        Log.d("_TAG_", "BillingManager: Overall purchased status: $isPurchased (debugPro=$debugPro)")

        _isPurchased.value = isPurchased
        prefs.edit().putBoolean("is_pro", isPurchased).apply()

        _billingState.value = BillingStatus.READY

        return
    }

    // Reached only when a query failed and no premium purchase was seen, so is_pro and
    // _isPurchased keep their previous values.
    Log.d("_TAG_", "BillingManager: purchase query failed, keeping cached status")
    _billingState.value = BillingStatus.READY
}
