package utils

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import util.PreviewNavigator
import java.io.File
import java.io.FileOutputStream

/*
 * Helpers of the template, collage and freestyle editors under the names they call. Where a shared
 * helper object already exists (AppUtils, ImageSaver, PreviewLauncher) these are extensions of it.
 */

fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/** [value] held inside [min]..[max]. */
fun clamp(value: Int, min: Float, max: Float): Float = value.toFloat().coerceIn(min, max)

/** Draws a drawable resource onto a bitmap of its own size. */
fun Context.drawableToBitmap(resId: Int): Bitmap {
    val drawable: Drawable = ContextCompat.getDrawable(this, resId)!!
    val w = drawable.intrinsicWidth.coerceAtLeast(1)
    val h = drawable.intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, w, h)
    drawable.draw(Canvas(bitmap))
    return bitmap
}

fun View.fadeIn() {
    visibility = View.VISIBLE
    alpha = 0f
    animate().alpha(1f).setDuration(200).start()
}

private fun Context.themeColor(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else Color.BLACK
}

fun Context.getAccentColor(): Int = themeColor(androidx.appcompat.R.attr.colorAccent)

fun Activity.getNavigationColor(): Int = themeColor(androidx.appcompat.R.attr.colorPrimary)

/** Width and height of the screen in pixels. */
fun Activity.getScreenSize(): IntArray {
    val m = resources.displayMetrics
    return intArrayOf(m.widthPixels, m.heightPixels)
}

/** Lets go of the bitmaps a finished step left behind. */
fun Activity.recycle() {
    System.gc()
}

private fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, overwrite: Boolean): File? = try {
    if (overwrite && exists()) delete()
    parentFile?.mkdirs()
    FileOutputStream(this).use { bitmap.compress(format, 100, it) }
    this
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/** Writes JPEG to this file; null when writing failed. */
fun File.saveBitmap(bitmap: Bitmap, overwrite: Boolean): File? = writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, overwrite)

/** Writes PNG to this file; null when writing failed. */
fun File.saveBitmapPng(bitmap: Bitmap, overwrite: Boolean): File? = writeBitmap(bitmap, Bitmap.CompressFormat.PNG, overwrite)

fun AppUtils.saveBitmapJpeg(file: File, bitmap: Bitmap, overwrite: Boolean): File? = file.saveBitmap(bitmap, overwrite)

fun AppUtils.saveJpegBitmap(file: File, bitmap: Bitmap, overwrite: Boolean): File? = file.saveBitmap(bitmap, overwrite)

/** Writes PNG for a .png file name, else JPEG. */
fun AppUtils.saveBitmapFile(file: File, bitmap: Bitmap, overwrite: Boolean): File? =
    if (file.name.endsWith(".png", true)) file.saveBitmapPng(bitmap, overwrite) else file.saveBitmap(bitmap, overwrite)

fun AppUtils.saveBitmap(file: File, bitmap: Bitmap, overwrite: Boolean): File? = saveBitmapFile(file, bitmap, overwrite)

/** Width and height of the screen in pixels. */
fun AppUtils.screenSize(): IntArray {
    val m = Resources.getSystem().displayMetrics
    return intArrayOf(m.widthPixels, m.heightPixels)
}

/** A height given in dp, in pixels of this screen. */
fun AppUtils.scaledHeight(dp: Int): Int = dpToPx(dp)

/**
 * The editors call this after a step that may have shown the loading view; the loading view of
 * these screens is BaseActivity's progress dialog, which each caller hides itself, so nothing is
 * left to hide here.
 */
fun AppUtils.hideLoading() {}

/**
 * Deletes the editors' temporary images (temp_* in the cache folder of [context]) left from earlier
 * edits, those older than an hour; a file just handed to the next screen stays.
 */
fun AppUtils.clearTempFiles(context: Context) {
    val before = System.currentTimeMillis() - 60 * 60 * 1000L
    context.cacheDir.listFiles { f -> f.isFile && f.name.startsWith("temp_") && f.lastModified() < before }?.forEach { it.delete() }
}

fun ImageSaver.saveToGallery(context: Context, bitmap: Bitmap, folder: String, fileName: String, png: Boolean): String? =
    saveBitmap(context, bitmap, folder, fileName, png)

fun ImageSaver.save(context: Context, bitmap: Bitmap, folder: String, fileName: String, png: Boolean): String? =
    saveBitmap(context, bitmap, folder, fileName, png)

/** Opens the Instagram-profile preview of [imageUri] (see util.PreviewNavigator). */
fun PreviewLauncher.showPreview(
    activity: Activity, view: View, screen: Activity, imageUri: String, rows: Int, loadOnlyCache: Boolean,
    exportImage: Boolean, launcher: ActivityResultLauncher<Intent>?
) = PreviewNavigator.openPreview(activity, view, screen, imageUri, rows, loadOnlyCache, exportImage, launcher)

fun PreviewLauncher.launch(
    activity: Activity, view: View, screen: Activity, imageUri: String, rows: Int, loadOnlyCache: Boolean,
    exportImage: Boolean, launcher: ActivityResultLauncher<Intent>?
) = PreviewNavigator.openPreview(activity, view, screen, imageUri, rows, loadOnlyCache, exportImage, launcher)

/** Opens the Instagram-profile preview for an edited template; it is an export when it holds photos. */
fun openInstagramPreview(
    activity: Activity, view: View, screen: Activity, imageUri: String, rows: Int, loadOnlyCache: Boolean,
    photoCount: Int, launcher: ActivityResultLauncher<Intent>?
) = PreviewNavigator.openPreview(activity, view, screen, imageUri, rows, loadOnlyCache, photoCount > 0, launcher)

/** Loads an image file into [view] (from Glide's cache only when [onlyCache]) and runs [onLoaded] once it shows. */
fun loadAlphaImage(view: ImageView, path: String, onlyCache: Boolean, onLoaded: () -> Unit) {
    Glide.with(view).load(File(path)).onlyRetrieveFromCache(onlyCache)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                view.post(onLoaded)
                return false
            }
        })
        .into(view)
}

/** Tablets get the portrait (4:5) canvas. */
object DeviceUtils {
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}

/** Text files of downloaded templates. */
object FileUtils {
    @JvmStatic
    fun readText(path: String): String? = try {
        File(path).readText()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** A press animation for the export sheet's buttons: they shrink a little while held. */
object ButtonAnimator {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyClickAnimation(view: View) {
        view.setOnTouchListener { v, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    ObjectAnimator.ofFloat(v, View.SCALE_X, 0.95f).setDuration(80).start()
                    ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.95f).setDuration(80).start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ObjectAnimator.ofFloat(v, View.SCALE_X, 1f).setDuration(80).start()
                    ObjectAnimator.ofFloat(v, View.SCALE_Y, 1f).setDuration(80).start()
                }
            }
            false
        }
    }
}

/** The navigation bar colour of the freestyle editor (ScreenUtils.getNavigationBarColor). */
fun ScreenUtils.navBarColor(activity: Activity): Int = getNavigationBarColor(activity)
