package com.welmero.instagrids.panorama

import android.graphics.RectF
import android.net.Uri
import androidx.core.view.doOnLayout
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView

// uCrop members the panorama screen calls that the shared uCrop stand-in (stubs/com/yalantis) does
// not offer; each hands on to what the stand-in has. A member added to the stand-in later takes
// precedence over these.

/** Loads [input]; crops are written under the name of [output]. */
fun GestureCropImageView.setImageUri(input: Uri, output: Uri) =
    setImageUriWithInternal(input, output.lastPathSegment?.substringBeforeLast('.'))

/** The stand-in does not animate, so there is nothing to stop. */
fun GestureCropImageView.cancelAllAnimations() = Unit

/** Fits the image to the whole crop view again, once the view has its new size. */
fun GestureCropImageView.setImageToWrapCropBounds() =
    doOnLayout { setCropRect(RectF(0f, 0f, it.width.toFloat(), it.height.toFloat())) }

/** The stand-in draws its own crop grid; it takes no line counts. */
fun OverlayView.setCropGridColumnCount(@Suppress("UNUSED_PARAMETER") count: Int) = Unit

fun OverlayView.setCropGridRowCount(@Suppress("UNUSED_PARAMETER") count: Int) = Unit
