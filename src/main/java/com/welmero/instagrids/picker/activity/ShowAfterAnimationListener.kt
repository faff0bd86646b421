/*
 * Makes the watched view visible when its animation ends. Start and repeat do nothing, so callers
 * set visibility themselves before starting.
 */
package com.welmero.instagrids.picker.activity

import android.view.View
import android.view.animation.Animation

class ShowAfterAnimationListener(
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
