/*
 * Makes the watched view invisible when its animation ends, so the view stays visible while it
 * fades out. Start and repeat do nothing.
 */
package com.welmero.instagrids.picker.activity

import android.view.View
import android.view.animation.Animation

class HideAfterAnimationListener(
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
