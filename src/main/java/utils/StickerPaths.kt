package utils

import android.content.Context
import android.content.res.Resources

/** This many dp in pixels, rounded. */
fun Int.dpToPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)

/** Folder of downloaded stickers, ending in "/"; each category gets a subfolder. */
fun getStickerBasePath(context: Context): String = StorageUtils.getBasePath(context)
