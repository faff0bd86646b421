package util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import java.io.File
import java.io.FileOutputStream

/** Helpers of the grid editor (editGrid/GridEditingActivity). */

fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/** value in min..max as 0..100. */
fun toPercent(value: Number, min: Float, max: Float): Float = ((value.toFloat() - min) / (max - min) * 100f).coerceIn(0f, 100f)

/** 0..100 back to min..max. */
fun fromPercent(percent: Float, min: Float, max: Float): Float = min + percent / 100f * (max - min)

/** value in min..max as 0..sliderMax. */
fun toSliderValue(value: Float, min: Float, max: Float, sliderMax: Float): Float =
    ((value - min) / (max - min) * sliderMax).coerceIn(0f, sliderMax)

/** 0..sliderMax back to min..max. */
fun fromSliderValue(sliderValue: Float, min: Float, max: Float, sliderMax: Float): Float =
    min + sliderValue / sliderMax * (max - min)

/** Width and height of the screen in pixels. */
fun Activity.getScreenSize(): IntArray {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return intArrayOf(metrics.widthPixels, metrics.heightPixels)
}

/** The toolbar title has room beside the editor's buttons only on screens 360 dp wide or more. */
fun Context.isToolbarTitleVisible(): Boolean = resources.configuration.screenWidthDp >= 360

/** Lets go of the bitmaps a finished step left behind. */
fun clearMemory() {
    System.gc()
}

/** Writes the bitmap to [file] as JPEG (or PNG) and gives the file, or null when writing failed. */
fun saveBitmapToFile(file: File, bitmap: Bitmap, jpeg: Boolean): File? = try {
    file.parentFile?.mkdirs()
    FileOutputStream(file).use {
        bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
    }
    file
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Breaks [text] into lines no wider than [width] pixels at the editor's text size, word by word
 * (a single word wider than the line keeps its own line). Existing line breaks stay.
 */
fun wrapText(text: String, width: Int, typeface: Typeface, align: Paint.Align): String {
    val paint = Paint().apply {
        this.typeface = typeface
        textSize = 64f
        textAlign = align
    }
    return text.split("\n").joinToString("\n") { line ->
        val out = StringBuilder()
        var current = ""
        for (word in line.split(" ")) {
            val candidate = if (current.isEmpty()) word else "$current $word"
            if (current.isNotEmpty() && paint.measureText(candidate) > width) {
                out.append(current).append('\n')
                current = word
            } else {
                current = candidate
            }
        }
        out.append(current).toString()
    }
}

/** The fonts under assets, loaded once each. */
object FontCache {
    private val cache = HashMap<String, Typeface?>()

    @JvmStatic
    fun getTypeface(context: Context, path: String): Typeface? = synchronized(cache) {
        cache.getOrPut(path) {
            try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
    }
}

/** The grid's display setting: portrait (4:5) tiles on the new Instagram profile grid. */
object GridPreferences {
    @JvmStatic
    fun isPortraitMode(context: Context): Boolean = utils.PurchaseUtils.isPortraitMode(context)
}

/** Colours of the current theme, for the crop screen's toolbar. */
object ThemeColors {
    @JvmStatic
    fun primaryColor(context: Context): Int = themeColor(context, androidx.appcompat.R.attr.colorPrimary)

    @JvmStatic
    fun accentColor(context: Context): Int = themeColor(context, androidx.appcompat.R.attr.colorAccent)

    private fun themeColor(context: Context, attr: Int): Int {
        val a = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getColor(0, Color.BLACK)
        } finally {
            a.recycle()
        }
    }
}

/** Storage permission for saving below Android 10 (request code 258; the answer reaches EasyPermissions' callbacks). */
object StoragePermission {
    const val REQUEST_CODE = 258
    private val perms = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun isGranted(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            perms.all { androidx.core.content.ContextCompat.checkSelfPermission(activity, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun request(activity: Activity) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE)
    }
}
