package com.welmero.instagrids.model

/** One palette colour ("r,g,b") as the seed file color.json gives it. */
class ColorItem {
    var rgbColor: String? = null
    var isCustom: Boolean = false
    var createdTime: String? = null
}
