package com.evrolix.multi.picker.activity

import android.view.View
import android.view.animation.Animation

/**
 * Hides the view once a hide animation ends.
 */
class HideViewAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {}
}
