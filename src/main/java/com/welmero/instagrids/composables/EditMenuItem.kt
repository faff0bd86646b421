/*
 * Holds a menu entry's integer label, its click action (a no-op by default) and its width.
 */
package com.welmero.instagrids.composables

data class EditMenuItem(
    val label: Int,
    val onClick: () -> Unit = {},
    val itemWidth: Int = 0
)
