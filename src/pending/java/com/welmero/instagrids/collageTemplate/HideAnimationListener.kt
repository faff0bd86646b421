/*
 * Sets the view GONE once a slide-out ends, which is the state hideAnimated and onBackPressed
 * test, then requests garbage collection.
 */
package com.welmero.instagrids.collageTemplate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
        System.gc()
        Runtime.getRuntime().gc()
    }
}
