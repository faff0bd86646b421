package views

import android.view.View

/** Show and hide of the collage editor's panels. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
