package utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ViewAnimator {
    /** The view shrinks a little while pressed and springs back when let go. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyClickScale(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }
            false
        }
    }
}
