/*
 * Error display details: an optional message and title, button text, an icon resource id
 * defaulting to 0, an icon image and an exception.
 */
package com.privevel.module.frames.data.local.models

import unnamed.DefaultIcons
import unnamed.IconImage

data class FramesErrorInfo(
    val message: String?, val buttonText: String, val title: String? = null,
    val iconRes: Int = 0, val icon: IconImage = DefaultIcons.defaultIcon(),
    val exception: Exception = Exception()
)
