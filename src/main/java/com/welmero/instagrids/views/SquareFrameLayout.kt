/*
 * Square LinearLayout whose checked state flips on each toggle() call, with the background fading
 * between colorPrimary and colorAccent. Measurement reuses the width value for both sides.
 */
package com.welmero.instagrids.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welmero.instagrids.R

class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Setting this directly changes no color; only toggle() starts the animation.
     */
    var isChecked = false
        internal set

    fun toggle() {
        isChecked = !isChecked
        animateBackground()
    }

    private fun animateBackground() {
        var fromColorId = R.color.colorPrimary
        var toColorId = R.color.colorAccent
        // isChecked already holds the new state here, so a checked view fades from colorAccent to
        // colorPrimary and an unchecked one goes the other way.
        if (isChecked) {
            fromColorId = toColorId.also { toColorId = fromColorId }//swap
        }
        try {
            val colorFrom = ContextCompat.getColor(context, fromColorId)
            val colorTo = ContextCompat.getColor(context, toColorId)
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.duration = 250// milliseconds
            colorAnimation.addUpdateListener { animator -> setBackgroundColor(animator.animatedValue as Int) }
            colorAnimation.start()
        } catch (e: Exception) {
            // If building or starting the animation fails, the view jumps straight to the target
            // color.
            setBackgroundColor(ContextCompat.getColor(context, toColorId))
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Both dimensions take the same value, used as is from the width spec.
        val size = widthMeasureSpec
        setMeasuredDimension(size, size)
    }
}
