package com.welmero.instagrids.utils

import android.content.Context
import utils.PurchaseUtils

/**
 * The purchase store under the name the overlay editor generation uses (UpdateActivity, overlayNew):
 * ownership and cached prices live in utils.PurchaseUtils' store; this adds the list of products
 * recorded from the store's purchase list, so that a refresh can clear and record them again.
 */
object PurchasePrefs {
    private const val PREFS = "purchase_prefs"
    private const val PURCHASE_LIST = "purchase_list"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isPurchased(context: Context, sku: String): Boolean = PurchaseUtils.isPurchased(context, sku)

    @JvmStatic
    fun isUnlocked(context: Context, sku: String): Boolean = PurchaseUtils.isUnlocked(context, sku)

    /** Cached strings such as "<sku>_price"; "0" when none is stored. */
    @JvmStatic
    fun getString(context: Context, key: String): String? = PurchaseUtils.getString(context, key)

    /** A null value (no price known) leaves the cache as it is. */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        if (value != null) PurchaseUtils.putString(context, key, value)
    }

    /** True once the purchase list has been read from the store at least once. */
    @JvmStatic
    fun isPurchaseListCached(context: Context): Boolean = prefs(context).contains(PURCHASE_LIST)

    /** Forgets the products recorded from the purchase list (before it is read again). */
    @JvmStatic
    fun clearPurchases(context: Context) {
        val recorded = prefs(context).getStringSet(PURCHASE_LIST, emptySet()).orEmpty()
        recorded.forEach { PurchaseUtils.setUnlocked(context, it, false) }
        prefs(context).edit().putStringSet(PURCHASE_LIST, emptySet()).apply()
    }

    /** Records an owned product. */
    @JvmStatic
    fun addPurchase(context: Context, sku: String) {
        PurchaseUtils.setUnlocked(context, sku)
        val recorded = prefs(context).getStringSet(PURCHASE_LIST, emptySet()).orEmpty() + sku
        prefs(context).edit().putStringSet(PURCHASE_LIST, recorded).apply()
    }
}
