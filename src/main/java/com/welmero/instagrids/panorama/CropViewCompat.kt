package com.welmero.instagrids.panorama

import com.yalantis.ucrop.view.GestureCropImageView

// uCrop members the panorama screen calls that the shared uCrop stand-in (stubs/com/yalantis) does
// not offer; each hands on to what the stand-in has. A member added to the stand-in later takes
// precedence over these.

/** The stand-in does not animate, so there is nothing to stop. */
fun GestureCropImageView.cancelAllAnimations() = Unit
