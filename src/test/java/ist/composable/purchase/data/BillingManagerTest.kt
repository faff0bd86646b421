/*
 * Feeds BillingManager purchase updates and checks which ones set isPurchased and the stored
 * is_pro flag. Each manager is built after purchase_prefs is cleared, and is used only once its
 * billing state is Ready with both configured products loaded.
 */
package ist.composable.purchase.data

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welmero.instagrids.Dialogs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BillingState
import unnamed.ProductDef
import unnamed.ProductType

/** BillingManager's unlock rule, which the purchase sheet rests on: only a purchased, configured product unlocks. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /**
     * Clearing purchase_prefs first keeps an is_pro written by an earlier test from unlocking the
     * new manager before any purchase arrives.
     */
    private fun manager(): BillingManager {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("purchase_prefs", 0).edit().clear().commit()
        val m = BillingManager(app, listOf(ProductDef("sku_monthly", "subs", ProductType.MONTHLY), ProductDef("sku_yearly", "subs", ProductType.YEARLY)))
        // The assert fails unless the condition is met, so a manager that never reaches Ready with
        // two products stops the test here.
        assertTrue(Dialogs.await { m.billingState.value == BillingState.Ready && m.products.value.size == 2 })
        return m
    }

    @Test
    fun onlyAPurchasedConfiguredProductUnlocks() {
        val m = manager()
        val ok = BillingResult(BillingResponseCode.OK, "")
        // A pending purchase of a configured product and a purchased product outside the
        // configured list must both leave the app locked.
        m.onPurchasesUpdated(ok, listOf(Purchase(listOf("sku_monthly"), Purchase.PurchaseState.PENDING, true, "t1")))
        m.onPurchasesUpdated(ok, listOf(Purchase(listOf("other_app_sku"), Purchase.PurchaseState.PURCHASED, true, "t2")))
        assertFalse(m.isPurchased.value)
        // Set paid by test code only: an already acknowledged purchase of a configured product.
        m.onPurchasesUpdated(ok, listOf(Purchase(listOf("sku_yearly"), Purchase.PurchaseState.PURCHASED, true, "t3")))
        assertTrue(m.isPurchased.value)
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("purchase_prefs", 0).getBoolean("is_pro", false))
    }
}
