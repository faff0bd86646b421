package com.welmero.instagrids.utils

import android.content.Context

/**
 * The purchase store under the name the start screen (SplashActivity2) uses; every member hands
 * on to [PurchasePrefs], the same store the other screens read.
 */
object PrefsHelper {
    @JvmStatic
    fun isPurchased(context: Context, sku: String): Boolean = PurchasePrefs.isPurchased(context, sku)

    @JvmStatic
    fun savePurchase(context: Context, sku: String) = PurchasePrefs.addPurchase(context, sku)

    @JvmStatic
    fun clearPurchases(context: Context) = PurchasePrefs.clearPurchases(context)

    @JvmStatic
    fun hasSavedPurchases(context: Context): Boolean = PurchasePrefs.isPurchaseListCached(context)

    /** "0" when nothing is stored under [key]. */
    @JvmStatic
    fun getString(context: Context, key: String): String = PurchasePrefs.getString(context, key) ?: "0"

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = PurchasePrefs.putString(context, key, value)
}
