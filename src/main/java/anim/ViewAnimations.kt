package anim

import android.view.View

/** Panel animations of the grid editor: slide a bottom panel in or out, fade a list in or out. */

fun View.slideUp() {
    visibility = View.VISIBLE
    translationY = if (height > 0) height.toFloat() else 0f
    animate().translationY(0f).setDuration(200).start()
}

fun View.slideDown() {
    val distance = if (height > 0) height.toFloat() else 0f
    animate().translationY(distance).setDuration(200).withEndAction { visibility = View.GONE; translationY = 0f }.start()
}

fun View.fadeIn() {
    visibility = View.VISIBLE
    alpha = 0f
    animate().alpha(1f).setDuration(200).start()
}

fun View.fadeOut() {
    animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE; alpha = 1f }.start()
}
