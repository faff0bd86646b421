package utils

import android.content.Context

/** The purchase check under the name TemplateActivity uses; the state lives in PurchaseUtils. */
object PurchaseChecker {
    @JvmStatic
    fun isPurchased(context: Context, sku: String): Boolean = PurchaseUtils.isPurchased(context, sku)
}
