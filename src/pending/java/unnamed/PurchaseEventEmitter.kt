/*
 * Wraps one purchase for a BillingManager. acknowledgeAndEmit marks it purchased and emits
 * PurchaseCompleted only if acknowledge returns true; emitPurchase emits without acknowledging.
 */
package unnamed

import com.android.billingclient.api.Purchase
import ist.composable.purchase.data.BillingManager

class PurchaseEventEmitter(
    private val manager: BillingManager,
    private val purchase: Purchase,
) {
    suspend fun acknowledgeAndEmit() {
        if (!manager.acknowledge(purchase)) return
        manager.markPurchased()
        manager._purchaseEvent.emit(PurchaseCompleted(purchase))
    }

    suspend fun emitPurchase() {
        manager._purchaseEvent.emit(
            PurchaseCompleted(
                purchase
            )
        )
    }
}
