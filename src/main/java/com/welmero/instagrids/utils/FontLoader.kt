package com.welmero.instagrids.utils

import android.content.Context
import android.graphics.Typeface

/** Typefaces from the app's assets, each loaded once; null when the asset is missing. */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun getTypeface(context: Context, assetPath: String): Typeface? {
        cache[assetPath]?.let { return it }
        return try {
            Typeface.createFromAsset(context.assets, assetPath).also { cache[assetPath] = it }
        } catch (e: RuntimeException) {
            null
        }
    }
}
