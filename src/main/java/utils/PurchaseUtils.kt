package utils

import android.content.Context

/**
 * What the user owns and two display settings, kept in the "purchase_prefs" preferences.
 * Nothing is owned until a purchase is recorded with setUnlocked (by the billing flow, whose Play
 * Billing stand-in never grants one).
 */
object PurchaseUtils {
    private const val PREFS = "purchase_prefs"
    private const val NEW_INSTAGRAM_LAYOUT = "new_instagram_layout"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isPurchased(context: Context, sku: String): Boolean = prefs(context).getBoolean(sku, false)

    @JvmStatic
    fun isUnlocked(context: Context, sku: String): Boolean = isPurchased(context, sku)

    @JvmStatic
    @JvmOverloads
    fun setUnlocked(context: Context, sku: String, unlocked: Boolean = true) {
        prefs(context).edit().putBoolean(sku, unlocked).apply()
    }

    /** Cached strings such as "<sku>_price"; "0" when none is stored. */
    @JvmStatic
    fun getString(context: Context, key: String): String = prefs(context).getString(key, "0") ?: "0"

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getNewInstagramLayout(context: Context): Boolean = prefs(context).getBoolean(NEW_INSTAGRAM_LAYOUT, false)

    @JvmStatic
    fun setNewInstagramLayout(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(NEW_INSTAGRAM_LAYOUT, value).apply()
    }

    /** The new Instagram profile grid shows posts in portrait (4:5) tiles. */
    @JvmStatic
    fun isPortraitMode(context: Context): Boolean = getNewInstagramLayout(context)

    @JvmStatic
    fun isPortraitPostFormat(context: Context): Boolean = getNewInstagramLayout(context)
}

fun isPurchased(context: Context, sku: String): Boolean = PurchaseUtils.isPurchased(context, sku)
