/*
 * An animation listener that sets its view VISIBLE when the animation ends; showWithAnimation
 * attaches it to each slide-in animation.
 */
package com.evrolix.multi.picker.activity

import android.view.View
import android.view.animation.Animation

class ShowViewAnimationListener(view: View) : Animation.AnimationListener  {

    private val view = view

    override fun onAnimationRepeat(animation: Animation?) {
        //empty
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {
        //empty
    }

}
