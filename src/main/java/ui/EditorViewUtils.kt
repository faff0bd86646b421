package ui

import android.view.View

/** The freestyle editor's names for ViewUtils' show and hide, and a slide-in for its layer list. */
fun ViewUtils.show(view: View) = showView(view)

fun ViewUtils.hide(view: View) = hideView(view)

fun ViewUtils.slideIn(view: View) {
    view.visibility = View.VISIBLE
    view.translationY = if (view.height > 0) view.height.toFloat() else 0f
    view.animate().translationY(0f).setDuration(250).start()
}
